/*
 * Runnable posted to a Handler: mode 0 stops the home refresh spinner, any other mode reloads
 * sliders.
 */
package app.wallpapers.fragments

class HomeDelayedTask(private val home: HomeFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> home.swipeRefreshLayout.setRefreshing(false)
            else -> home.loadSliders()
        }
    }
}
