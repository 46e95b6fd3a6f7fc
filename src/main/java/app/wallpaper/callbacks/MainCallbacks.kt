package app.wallpaper.callbacks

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

/**
 * One callback class for many interfaces; mode and the runtime type of target must match for each
 * call.
 */
class MainCallbacks(val mode: Int, val target: Any) :
    androidx.activity.result.b_2,
    O2.l_2,
    G0.j,
    I4.f,
    E5.a_2,
    l2.x_2
     {

    override fun a(result: Any?) {
        val acResult = result as androidx.activity.result.a_2
        val activity = target as MainActivity
        // Any result code other than -1 (RESULT_OK) counts as a failed update and triggers a new
        // request.
        if (acResult.y != -1) {
            Toast.makeText(activity, "Fail to update", Toast.LENGTH_SHORT).show()
            android.support.v4.media.session.b_2.t(activity, activity.requestLauncher)
        }
    }

    override fun c(ad: S9) {
        when (mode) {
            1 -> {
                val activity = target as VideoWallpaperActivity
                activity.isLoaded = true
            }
            else -> {
                val callback = target as AdLoadCallback
                val activity = callback.activityHost as WallpaperDetailsActivity
                // Mode 2 reaches the activity through the AdLoadCallback that created this object.
                activity.adShown = true
            }
        }
    }

    override fun b() {
        when (mode) {
            3 -> {
                val fragment = target as RefreshableFragment
                fragment.refresh()
            }
            4 -> {
                val fragment = target as VideoListFragment
                fragment.lyt_no_item.visibility = View.GONE
                fragment.arrayList.clear()
                fragment.mAdapter.d()
                // Each refresh clears the list and notifies the adapter first, so the delayed
                // reload starts from an empty list.
                Handler().postDelayed(VideoListRunnable(fragment, 1), 1000)
            }
            5 -> {
                val fragment = target as WallpaperGridFragment
                fragment.lyt_no_item.visibility = View.GONE
                fragment.arrayList.clear()
                fragment.mAdapter.d()
                Handler().postDelayed(WallpaperGridRunnable(fragment, 1), 1000)
            }
            else -> {
                val fragment = target as GifListFragment
                fragment.lyt_no_item.visibility = View.GONE
                fragment.arrayList.clear()
                fragment.mAdapter.d()
                // The GIF list uses runnable mode 0 where the other lists use 1.
                Handler().postDelayed(GifListRunnable(fragment, 0), 1000)
            }
        }
    }

    override fun apply(result: Any?): Any? {
        val entryState = result as h2.n_2
        target as h2.h_2
        return entryState
    }

    override fun d(dexFile: Any?): Int {
        val resultRef = dexFile as l2.n_2
        val classesDex = target as T1.O_2

        val isMainDex = resultRef.b == classesDex.J ||
                resultRef.b == l2.y_2.b(classesDex)
        // Returns 1 only when b matches either reference and c also succeeds; otherwise 0.
        return if (!isMainDex || !resultRef.c(classesDex, false)) 0 else 1
    }

    override fun e(provider: E5.b_2) {
        when (mode) {
            8 -> {
                val holder = target as X0.e_2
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
