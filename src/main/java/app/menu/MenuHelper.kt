package app.menu

import android.app.Activity
import app.wallpaper.callbacks.PaletteListener
import androidx.viewpager.widget.ViewPager
import app.wallpapers.fragments.WallpaperPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.progressindicator.LinearProgressIndicator
import handlers.PngCategoryListener

/**
 * The sticker sheet of the details screen: the PNG categories (PngCategoryListener fills
 * [items]) and, while the sheet is open, its dialog, pager, adapter and progress bar.
 */
class MenuHelper {
    var activity: Activity? = null
    /**
     * Starts empty, so the sheet has no categories until PngCategoryListener adds them.
     */
    var items: ArrayList<Any> = ArrayList()
    // Carries the click listener that opened the sheet, through which a picked sticker reaches
    // the activity (DetailsCallback).
    var dismissListener: PaletteListener? = null
    /**
     * These four start null; read them only while the sheet is open.
     */
    var dialog: BottomSheetDialog? = null
    var progressIndicator: LinearProgressIndicator? = null
    var viewPager: ViewPager? = null
    var adapter: WallpaperPagerAdapter? = null

    /**
     * Shared by every MenuHelper in the process; it starts at 0, the first tab.
     */
    companion object {
        /** The tab last shown, restored when the sheet opens again. */
        var currentItem = 0
    }
}
