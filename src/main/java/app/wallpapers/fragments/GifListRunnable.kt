package app.wallpapers.fragments

/**
 * Reloads the GifListFragment list after a pull-to-refresh (posted by MainCallbacks a second after
 * the list is cleared).
 */
class GifListRunnable(val fragment: GifListFragment, val kind: Int) : Runnable {
    override fun run() {
        // Calls loadWallpapers on the fragment whatever kind holds.
        fragment.loadWallpapers()
    }
}
