package app.wallpapers.adapter

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * The slider's scroller: every page change takes mDuration milliseconds, whatever duration the
 * pager asks for.
 */
class ViewPagerScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {
    var mDuration: Int = 500

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, mDuration)
    }

    /**
     * The duration argument is ignored; with the default 500, setCurrentItem and flings both
     * animate in 500 ms.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, mDuration)
    }
}
