package app.wallpapers.fragments

/** The GIF tab: the wallpaper list's records of type "gif". */
class GifListFragment : TypedListFragment("gif", 3, 5, 6, 13)
