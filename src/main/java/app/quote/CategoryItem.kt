package app.quote

import java.io.Serializable

/** One slider entry of the home screen (the server's slider_* keys). */
class CategoryItem(
    @JvmField var id: String?, // slider_id
    @JvmField var name: String?, // slider_name
    @JvmField var img: String?, // slider_image, under /images/
    @JvmField var link: String?, // slider_link, opened when type is "link"
    @JvmField var type: String?, // "link", "wallpaper" or a category
    @JvmField var categoryId: String?, // slider_category
    @JvmField var nameAr: String?, // slider_name_ar
    @JvmField var json: String? // slider_wallpaper: a JSON array of wallpapers
) : Serializable
