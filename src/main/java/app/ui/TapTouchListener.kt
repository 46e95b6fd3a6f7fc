/*
 * Forwards touches to a GestureDetector in mode 0 and otherwise counts taps through a TapTimer.
 * Both cases return false, so the view's own touch handling still runs.
 */
package app.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class TapTouchListener(
    private val mode: Int,           // 0 = simple forward, otherwise tap counter
    private val target: Any?         // passed argument: either GestureDetector or TapTimer
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                // simple forwarding
                (target as GestureDetector).onTouchEvent(event)
                false
            }
            else -> {
                val tapTimer = target as TapTimer
                if (event.action == MotionEvent.ACTION_UP) {
                    val timeSinceLastTap =
                        System.currentTimeMillis() - tapTimer.lastTapTime
                    // A gap over 300 ms, or a negative one after a clock change, starts a new
                    // sequence. Taps at 0 and 250 ms continue one sequence; a third tap at 600 ms
                    // resets tapStarted before processTap.
                    if (timeSinceLastTap < 0 || timeSinceLastTap > 300) {
                        tapTimer.tapStarted = false
                    }
                    tapTimer.processTap()
                    tapTimer.tapStarted = true
                    tapTimer.lastTapTime = System.currentTimeMillis()
                }
                false
            }
        }
    }
}
