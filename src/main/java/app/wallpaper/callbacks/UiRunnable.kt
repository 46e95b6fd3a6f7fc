package app.wallpaper.callbacks

import android.app.Activity
import android.view.View
import android.widget.Toast
import app.wallpaper.callbacks.WallpaperSetResultTask
import app.wallpapers.adapter.SliderHolder
import com.zennolix.app.arabic.wallpapers.R

/**
 * Small Runnables that kind picks. 1, 2 and 3 (target a
 * WallpaperSetResultTask) report a set wallpaper on the details screen: the "wallpaper set" toast,
 * and the loading layout hidden. 4 (target a SliderHolder) is the home slider's tick: it moves to
 * the next slide, back to the first after the last, unless the user is dragging, and runs again
 * after the holder's delay until the screen is destroyed.
 */
class UiRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                val holder = target as SliderHolder
                // The adapter's context must be an Activity. Once it is destroyed nothing reposts
                // this, so the tick stops.
                if ((holder.adapter.context as Activity).isDestroyed) {
                    return
                }
                val count = holder.sliderAdapter.count
                if (!holder.isDragging && count > 0) {
                    // The index wraps: with count 3, item 2 goes to 0.
                    holder.currentPage = (holder.viewPager.currentItem + 1) % count
                    holder.autoScroll = true
                    holder.viewPager.setCurrentItem(holder.currentPage, true)
                }
                // The tick reposts even while the user drags, so it resumes by itself once the
                // drag ends.
                holder.handler.postDelayed(this, holder.delay.toLong())
            }
            else -> {
                // Every kind other than 4 takes this branch, so target must be a
                // WallpaperSetResultTask.
                val activity = (target as WallpaperSetResultTask).activity
                Toast.makeText(activity.applicationContext, activity.resources.getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show()
                // loadingLayout must not be null here, or the !! throws.
                activity.loadingLayout!!.visibility = View.GONE
            }
        }
    }
}
