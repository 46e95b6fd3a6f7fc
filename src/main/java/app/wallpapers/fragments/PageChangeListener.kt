package app.wallpapers.fragments

import androidx.viewpager.widget.ViewPager
import app.menu.MenuHelper

/** Remembers the sticker sheet's tab, so the sheet reopens on it. */
class PageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The tab index is stored as soon as a page is selected, so the next opening of the sheet
        // can restore it.
        MenuHelper.currentItem = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
