/*
 * Builds the slider row of WallpaperAdapter: a ViewPager over the adapter's sliderList with a tab
 * indicator, a reflected scroller with a 500 ms duration, a delayed UiRunnable and a page
 * listener. The mutable fields are public and this holder is handed to UiRunnable and
 * PageChangeListener. This class sets those fields only at construction. Both views are hidden
 * when sliderList is empty.
 */
package app.wallpapers.adapter

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.viewpager.widget.ViewPager
import app.quote.CategoryItem
import app.wallpaper.callbacks.ImagePagerAdapter
import app.wallpaper.callbacks.PageChangeListener
import app.wallpaper.callbacks.UiRunnable
import com.google.android.material.tabs.TabLayout
import com.zennolix.app.arabic.wallpapers.R
import androidx.recyclerview.widget.RecyclerView

class SliderHolder(val adapter: WallpaperAdapter, view: View) : RecyclerView.ViewHolder(view) {
    var currentPage: Int = 0
    var autoScroll = false
    var isDragging = false
    /**
     * Handler() binds to the looper of the thread that builds the holder, which is the main thread
     * when it is created from onCreateViewHolder.
     */
    val handler = Handler()
    val delay: Int = 5000
    val viewPager: ViewPager
    val sliderAdapter: ImagePagerAdapter

    init {
        this.viewPager = view.findViewById(R.id.viewPager)
        // adapter.context must be an Activity and sliderList an ArrayList of CategoryItem, or
        // these casts throw.
        this.sliderAdapter = ImagePagerAdapter(adapter.context as Activity, adapter.sliderList as ArrayList<CategoryItem>)
        viewPager.setAdapter(sliderAdapter)
        try {
            // Swap in a slower scroller through reflection
            val mScrollDuration = ViewPager::class.java.getDeclaredField("mScroller")
            mScrollDuration.isAccessible = true
            val scroller = ViewPagerScroller(viewPager.context, AccelerateInterpolator())
            scroller.mDuration = 500
            mScrollDuration.set(viewPager, scroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A single UiRunnable is posted here, after delay (5000 ms).
        handler.postDelayed(UiRunnable(4, this), delay.toLong())
        viewPager.addOnPageChangeListener(PageChangeListener(2, this))
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.setupWithViewPager(viewPager, false)

        if ((adapter.sliderList as ArrayList<*>).size == 0) {
            tabLayout.setVisibility(View.GONE)
            viewPager.setVisibility(View.GONE)
        } else {
            if (viewPager.getVisibility() == View.GONE) {
                viewPager.setVisibility(View.VISIBLE)
                tabLayout.setVisibility(View.VISIBLE)
            }
        }

    }
}
