package app.menu

import android.app.Activity
import androidx.fragment.app.t_2
import androidx.viewpager.widget.ViewPager
import app.wallpapers.fragments.WallpaperPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * The sticker sheet of the details screen: the PNG categories (handlers.ResponseHandler fills
 * [items]) and, while the sheet is open, its dialog, pager, adapter and progress bar. Callers also
 * name it holder.DetailsViewHolder and n.f1_2.
 */
class MenuHelper {
    var activity: Activity? = null
    var items: ArrayList<Any> = ArrayList()
    // Carries the click listener that opened the sheet, through which a picked sticker reaches
    // the activity (DetailsCallback).
    var dismissListener: t_2? = null
    var dialog: BottomSheetDialog? = null
    var progressIndicator: LinearProgressIndicator? = null
    var viewPager: ViewPager? = null
    var adapter: WallpaperPagerAdapter? = null

    val d: t_2? get() = dismissListener
    val f: BottomSheetDialog? get() = dialog

    companion object {
        /** The tab last shown, restored when the sheet opens again. */
        var currentItem = 0
        var currentIndex: Int
            get() = currentItem
            set(value) { currentItem = value }
    }
}
