package app.wallpaper.callbacks

// Other names Kotlin callers in this package use for the merged callback classes here; the int
// each caller passes selects the same branch in the class named.
typealias AdLoadHandler = AdLoadCallback
/**
 * These are aliases, not new types: VideoWallpaperCallback and AdContentCallback are both
 * VideoLoader.
 */
typealias AdLoadListener = InterstitialAdCallback
typealias AdShowListener = AdCloseCallback
typealias VideoWallpaperCallback = VideoLoader
typealias AdContentCallback = VideoLoader
typealias PostSaveTask = VideoUiRunnable
typealias SortOptionClickListener = DialogClickListener
typealias ImageLoadTarget = ThumbnailLoadTarget
typealias ImageLoadListener = ThumbnailRequestListener
typealias DetailsAdDialogListener = OptionClickListener
typealias DetailsDialogDismissListener = DialogDismissListener
