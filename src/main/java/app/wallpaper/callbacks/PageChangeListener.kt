/*
 * Shares one ViewPager listener across three uses picked by the type code. Type 0 keeps the main
 * activity's chip bar in step with the selected page. Type 1 refreshes a wallpaper details screen
 * as pages scroll, and any other type records drag state on a slider holder. The target is cast to
 * the class its type expects, so a mismatched pair throws a ClassCastException on the first
 * matching event.
 */
package app.wallpaper.callbacks

import android.text.Html
import android.util.Log
import com.zennolix.app.arabic.wallpapers.Activitys.MainActivity
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity
import com.zennolix.app.arabic.wallpapers.R
import app.quote.Wallpaper
import androidx.viewpager.widget.ViewPager
import app.wallpapers.adapter.SliderHolder

class PageChangeListener(private val type: Int, val target: Any?) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        // State 1 is ViewPager's dragging state, so isDragging is true only while the user drags
        // and false once settling or idle.
        when (type) {
            0 -> {}
            1 -> Log.e("scroll", "PageScrollStateChanged")
            else -> (target as SliderHolder).isDragging = state == 1
        }
    }

    override fun onPageSelected(position: Int) {
        if (type == 0)
            // Page order differs from the item numbers: page 1 selects item 3, page 2 item 2, page
            // 3 item 5 and page 4 item 4. This mirrors the item-to-page mapping used for bottom
            // bar clicks.
            when (position) {
                0 -> {
                    target as MainActivity
                    target.chipNavigationBar.o(R.id.action_item1, true, true)
                    target.chipNavigationBar.n(R.id.action_item1)?.isEnabled = true
                }
                1 -> {
                    target as MainActivity
                    target.chipNavigationBar.o(R.id.action_item3, true, true)
                    target.chipNavigationBar.n(R.id.action_item3)?.isEnabled = true
                }
                2 -> {
                    target as MainActivity
                    target.chipNavigationBar.o(R.id.action_item2, true, true)
                    target.chipNavigationBar.n(R.id.action_item2)?.isEnabled = true
                }
                3 -> {
                    target as MainActivity
                    target.chipNavigationBar.o(R.id.action_item5, true, true)
                    target.chipNavigationBar.n(R.id.action_item5)?.isEnabled = true
                }
                4 -> {
                    target as MainActivity
                    target.chipNavigationBar.o(R.id.action_item4, true, true)
                    target.chipNavigationBar.n(R.id.action_item4)?.isEnabled = true
                }
            }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if(type==1){
            target as WallpaperDetailsActivity
            target.titleText!!.setText(target.wallpapers[position].title)
            if((target.wallpapers[position] as Wallpaper).copyright==""){
                target.licenseText!!.setText(Html.fromHtml("<u>"+target.resources.getString(R.string.create_commons)+"</u>"))
                target.licenseIcon!!.setImageResource(R.drawable.creative_commons)
            }else{
                target.licenseIcon!!.setImageResource(R.drawable.copyright_icon)
                target.licenseText!!.setText(Html.fromHtml("<u>"+target.resources.getString(R.string.copyright)+"</u>"))
            }

            target.position= position
            target.updateFavoriteIcon(target.wallpapers[position] as Wallpaper)
        }
    }



}
