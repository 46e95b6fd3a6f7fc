package app.wallpapers.fragments

/**
 * Reloads the VideoListFragment list after a pull-to-refresh (posted by MainCallbacks a second after
 * the list is cleared).
 */
class VideoListRunnable(val fragment: VideoListFragment, val kind: Int) : Runnable {
    override fun run() {
        // This reads from offset "0" again, into the list MainCallbacks already cleared.
        fragment.loadWallpapers()
    }
}
