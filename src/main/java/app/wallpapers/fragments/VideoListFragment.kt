package app.wallpapers.fragments

/** The video tab: the wallpaper list's records of type "video". */
class VideoListFragment : TypedListFragment("video", 1, 2, 4, 14)
