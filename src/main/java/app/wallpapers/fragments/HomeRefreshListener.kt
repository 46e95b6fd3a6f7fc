/*
 * Handles HomeFragment's pull-to-refresh by clearing wallpapers and sliders and reloading sliders
 * after one second, and serves as the slider request's error listener.
 */
package app.wallpapers.fragments

import android.os.Handler
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Response.ErrorListener
import com.android.volley.VolleyError

class HomeRefreshListener(private val home: HomeFragment) :
    SwipeRefreshLayout.OnRefreshListener,
    ErrorListener {
    override fun onRefresh() {
        home.noItemLayout.visibility = View.GONE
        home.wallpapers.clear()
        home.sliders.clear()
        home.adapter.notifyDataSetChanged()
        //Listener
        val handler = Handler()
        handler.postDelayed({
            home.loadSliders()
        }, 1000)
    }

    override fun onErrorResponse(error: VolleyError?) {
        // A slider failure still loads wallpapers, unless a wallpapers request is already out.
        if (home.isReady) {
            home.loadWallpapers()
        }
    }
}
