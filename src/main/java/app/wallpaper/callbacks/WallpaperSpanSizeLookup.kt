/*
 * Tells a GridLayoutManager how many columns each list item spans, with kind choosing the owner
 * whose adapter supplies the view type: WallpaperActivity, HomeFragment, VideoListFragment, or
 * GifListFragment for any other kind. Each returned span must not exceed the layout manager's span
 * count, which GridLayoutManager checks.
 */
package app.wallpaper.callbacks

import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperActivity
import app.wallpapers.fragments.VideoListFragment
import app.wallpapers.fragments.HomeFragment
import app.wallpapers.fragments.GifListFragment

class WallpaperSpanSizeLookup(private val kind: Int, private val owner: Any) :
    androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        when (kind) {
            FLEXIBLE -> {
                val activity = owner as WallpaperActivity
                val viewType = activity.adapter.getItemViewType(position)
                // View type 0 spans the integer resource when layoutType is "0" and one column
                // otherwise, while every other view type spans two.
                if (viewType == 0) {
                    return if (activity.layoutType == "0") {
                        activity.resources.getInteger(2131427405);
                    } else {
                        1
                    }
                }
                return 2

            }
            DEFAULT -> {
                val fragment = owner as VideoListFragment
                val viewType = fragment.mAdapter.getItemViewType(position)


                // Types 1 and 2 take two columns and everything else takes one; the
                // GifListFragment branch below uses the same rule.
                return if (viewType == 1 || fragment.mAdapter.getItemViewType(position) == 2) 2 else 1
            }
            GRID -> {
                val fragment = owner as HomeFragment
                val viewType = fragment.mAdapter.getItemViewType(position)


                return if (viewType == 0) 1 else fragment.resources.getInteger(2131427404);
            }
            else -> {
                val fragment = owner as GifListFragment
                val viewType = fragment.mAdapter.getItemViewType(position)


                return if (viewType == 1 || fragment.mAdapter.getItemViewType(position) == 2) 2 else 1
            }
        }
    }

    companion object {
        const val FLEXIBLE = 0
        const val DEFAULT = 1
        const val GRID = 2
    }
}
