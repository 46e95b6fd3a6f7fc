package app.wallpaper.loaders

/** The locked page's full-image listener under the name DetailsCallback gives it. */
typealias ImageLoadRequest = app.wallpapers.adapter.ImageRequestListener
