package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * A merged gesture listener; kind 1 serves ClickableViewPager, whose touches it turns into clicks:
 * a confirmed single tap clicks the pager.
 */
class PagerGestureListener(val kind: Int, val view: View) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Waits out the double-tap timeout, so a double tap never clicks. The result is
     * performClick's.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = view.performClick()
}
