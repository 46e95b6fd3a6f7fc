package listeners

// Other names WallpaperDetailsActivity uses for the details-screen callbacks.
typealias ImageCallback = app.wallpaper.callbacks.imageCallback
typealias LoadCallback = app.wallpaper.callbacks.loadCallback
typealias OptionClickListener = app.wallpaper.callbacks.optionClickListener
typealias SheetCallback = app.wallpaper.callbacks.sheetCallback
