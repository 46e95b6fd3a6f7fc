/*
 * Acts as an activity-result callback, a refresh listener and the receiver for two further
 * interfaces, with mode and target deciding which screen or holder it works on. A failed update
 * result warns and starts the update check again, c marks a reward as earned on the video or
 * details screen, onRefresh clears a fragment's list and schedules a reload one second later, and
 * e stores a provider's value in an AtomicReference or clears one.
 */
package app.wallpaper.callbacks

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.Toast

import com.google.android.gms.internal.ads.S9
import com.zennolix.app.arabic.wallpapers.Activitys.MainActivity
import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity

import app.wallpapers.fragments.GifListFragment
import app.wallpapers.fragments.GifListRunnable
import app.wallpapers.fragments.RefreshableFragment
import app.wallpapers.fragments.VideoListFragment
import app.wallpapers.fragments.VideoListRunnable
import app.wallpapers.fragments.WallpaperGridFragment
import app.wallpapers.fragments.WallpaperGridRunnable

import java.util.concurrent.atomic.AtomicReference
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.AppUpdater

class MainCallbacks(val mode: Int, val target: Any) :
    ActivityResultCallback<Any?>,
    O2.l_2,
    SwipeRefreshLayout.OnRefreshListener,
    E5.a_2
     {

    override fun onActivityResult(result: Any?) {
        val acResult = result as ActivityResult
        val activity = target as MainActivity
        // Any code other than RESULT_OK, including RESULT_CANCELED, shows the toast and calls
        // checkForUpdate again with the same launcher.
        if (acResult.resultCode != Activity.RESULT_OK) {
            Toast.makeText(activity, "Fail to update", Toast.LENGTH_SHORT).show()
            AppUpdater.checkForUpdate(activity, activity.requestLauncher)
        }
    }

    // Mode 1 pairs with AdLoadCallback's VideoWallpaperActivity branch, which builds
    // MainCallbacks(1, activity); mode 2 comes from its details branch, whose target is the
    // AdLoadCallback itself, so the activity is read from its activityHost.
    override fun c(ad: S9) {
        when (mode) {
            1 -> {
                val activity = target as VideoWallpaperActivity
                activity.rewardEarned = true
            }
            else -> {
                val callback = target as AdLoadCallback
                val activity = callback.activityHost as WallpaperDetailsActivity
                activity.rewardEarned = true
            }
        }
    }

    override fun onRefresh() {
        when (mode) {
            // Mode 3 leaves clearing to the fragment's refresh; modes 4, 5 and the default hide
            // the empty view, clear the list and notify the adapter first, so old items are gone
            // before the delayed reload.
            3 -> {
                val fragment = target as RefreshableFragment
                fragment.refresh()
            }
            4 -> {
                val fragment = target as VideoListFragment
                fragment.lyt_no_item.visibility = View.GONE
                fragment.arrayList.clear()
                fragment.mAdapter.notifyDataSetChanged()
                Handler().postDelayed(VideoListRunnable(fragment, 1), 1000)
            }
            5 -> {
                val fragment = target as WallpaperGridFragment
                fragment.lyt_no_item.visibility = View.GONE
                fragment.arrayList.clear()
                fragment.mAdapter.notifyDataSetChanged()
                Handler().postDelayed(WallpaperGridRunnable(fragment, 1), 1000)
            }
            else -> {
                val fragment = target as GifListFragment
                fragment.lyt_no_item.visibility = View.GONE
                fragment.arrayList.clear()
                fragment.mAdapter.notifyDataSetChanged()
                Handler().postDelayed(GifListRunnable(fragment, 0), 1000)
            }
        }
    }


    // Mode 8 expects an X0.e_2 target and stores the provider's value, cast to a5.a_2, in its A
    // reference; any other mode expects an X0.l_2, passes the value to c_2.v and sets its z
    // reference to null.
    override fun e(provider: E5.b_2) {
        when (mode) {
            8 -> {
                val holder = target as X0.e_2
                // provider.get() and the cast run before set, so a failing get or cast leaves the
                // reference unchanged.
                val value = provider.get() as a5.a_2
                (holder.A as AtomicReference<Any?>).set(value)
            }
            else -> {
                val holder = target as X0.l_2
                androidx.activity.result.c_2.v(provider.get())
                (holder.z as AtomicReference<Any?>).set(null)
            }
        }
    }

}
