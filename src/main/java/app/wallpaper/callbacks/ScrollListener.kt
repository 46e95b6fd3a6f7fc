/*
 * Watches RecyclerView scrolling. Modes 0 to 5 do endless loading: on a downward scroll that
 * reaches the bottom, the target screen's loadMore runs, but only while its isReady flag is true.
 * Any other mode feeds scroll offsets and ranges into a w0.j target, updating its fields t, u, l,
 * k, o and n and calling its f with 0 or 1.
 */
package app.wallpaper.callbacks

import androidx.recyclerview.widget.RecyclerView

import com.zennolix.app.arabic.wallpapers.Activitys.DoubleActivity
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperActivity

import app.wallpapers.fragments.GifListFragment
import app.wallpapers.fragments.HomeFragment
import app.wallpapers.fragments.VideoListFragment
import app.wallpapers.fragments.WallpaperGridFragment

class ScrollListener(val mode: Int, val target: Any) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            // dy above 0 means a downward scroll, and canScrollVertically with a positive argument
            // is false once the end is reached, so loadMore is considered only at the bottom;
            // isReady then gates each call, since onScrolled fires many times per fling.
            0 -> if (dy > 0) {
                if (!recyclerView.canScrollVertically(130)) {
                    val activity = target as DoubleActivity
                    if (activity.isReady) {
                        activity.loadMore()
                    }
                }
            }
            1 -> if (dy > 0) {
                if (!recyclerView.canScrollVertically(130)) {
                    val activity = target as WallpaperActivity
                    if (activity.isReady) {
                        WallpaperActivity.loadMore(activity)
                    }
                }
            }
            2 -> if (dy > 0) {
                if (!recyclerView.canScrollVertically(130)) {
                    val fragment = target as VideoListFragment
                    if (fragment.isReady) {
                        fragment.loadMore()
                    }
                }
            }
            3 -> if (dy > 0) {
                if (!recyclerView.canScrollVertically(130)) {
                    val fragment = target as WallpaperGridFragment
                    if (fragment.isReady) {
                        fragment.loadMore()
                    }
                }
            }
            4 -> if (dy > 0) {
                if (!recyclerView.canScrollVertically(130)) {
                    val fragment = target as HomeFragment
                    if (fragment.isReady) {
                        fragment.loadMore()
                    }
                }
            }
            5 -> if (dy > 0) {
                if (!recyclerView.canScrollVertically(130)) {
                    val fragment = target as GifListFragment
                    if (fragment.isReady) {
                        fragment.loadMore()
                    }
                }
            }
            else -> {
                val offsetX = recyclerView.computeHorizontalScrollOffset()
                val offsetY = recyclerView.computeVerticalScrollOffset()
                val listener = target as w0.j
                val verticalRange = listener.s.computeVerticalScrollRange()
                // t is true only when the range exceeds r and r is at least a: range 3000, r 1000
                // and a 200 give true, while range 1000 with r 1000 gives false because nothing is
                // left to scroll.
                listener.t = verticalRange - listener.r > 0 && listener.r >= listener.a
                val horizontalRange = listener.s.computeHorizontalScrollRange()
                listener.u = horizontalRange - listener.q > 0 && listener.q >= listener.a
                // When neither axis can scroll, f(0) is called only if v is not already 0.
                if (!listener.t && !listener.u) {
                    if (listener.v != 0) {
                        listener.f(0)
                    }
                } else {
                    if (listener.t) {
                        val fH2 = listener.r.toFloat()
                        // l is the middle of r mapped onto the content: r 1000, offsetY 500 and
                        // range 4000 give (500 + 500) * 1000 / 4000 = 250.
                        listener.l =
                            ((fH2 / 2.0f + offsetY.toFloat()) * fH2 / verticalRange).toInt()
                        // k is r squared over the range in integer math; since t already needs
                        // range above r, the min always picks that value, e.g. 1000 * 1000 / 4000
                        // = 250.
                        listener.k = Math.min(
                            listener.r,
                            listener.r * listener.r / verticalRange
                        )
                    }
                    if (listener.u) {
                        val fH = listener.q.toFloat()
                        // o and n are the horizontal counterparts of l and k, built from q,
                        // offsetX and the horizontal range.
                        listener.o =
                            ((fH / 2.0f + offsetX.toFloat()) * fH / horizontalRange).toInt()
                        listener.n = Math.min(
                            listener.q,
                            listener.q * listener.q / horizontalRange
                        )
                    }
                    // f(1) is called only while v is 0 or 1; any other v is left unchanged even
                    // when an axis can scroll.
                    if (listener.v == 0 || listener.v == 1) {
                        listener.f(1)
                    }
                }
            }
        }
    }

}
