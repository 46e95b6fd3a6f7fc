package holder

/** The sticker sheet holder under the name WallpaperDetailsActivity gives it. */
typealias DetailsViewHolder = app.menu.MenuHelper
