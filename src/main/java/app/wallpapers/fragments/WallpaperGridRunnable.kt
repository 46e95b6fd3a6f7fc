package app.wallpapers.fragments

/**
 * Reloads the WallpaperGridFragment list after a pull-to-refresh (posted by MainCallbacks a second after
 * the list is cleared).
 */
class WallpaperGridRunnable(val fragment: WallpaperGridFragment, val kind: Int) : Runnable {
    override fun run() {
        // The cleared list is filled again by the fragment's own first-page load.
        fragment.loadWallpapers()
    }
}
