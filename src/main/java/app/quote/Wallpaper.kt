package app.quote

import java.io.Serializable

/**
 * One wallpaper record of the server's JSON lists, passed between screens as the "array" extra.
 * Each JSON key is one field; the read-only aliases below are the other names screens use for it.
 */
class Wallpaper : Serializable {
    @JvmField var imageId: String? = null // image_id
    @JvmField var title: String? = null // image_name
    @JvmField var imageUpload: String? = null // image_upload
    @JvmField var type: String? = null // "image", or a video/GIF
    @JvmField var prime: String? = null // "yes" marks a premium wallpaper
    @JvmField var author: String? = null
    @JvmField var authorLink: String? = null // "" when not attributed
    @JvmField var categoryId: String? = null
    @JvmField var categoryName: String? = null
    @JvmField var stickerType: String? = null // png_status: "0" shows the sticker overlay
    @JvmField var stickerImage: String? = null // png_images
    @JvmField var blurFlag: String? = null // mode: "0" with a blurPath offers the second image
    @JvmField var blurPath: String? = null // mode_image
    @JvmField var thumbnailType: String? = null // thum_status: "0" means /images/thum/ + thumbnail
    @JvmField var thumbnail: String? = null // thum
    @JvmField var colorHex: String? = null // color: background colour, "" for none
    @JvmField var bgColor: String? = null // bg_color: sticker tint, "" for none
    /**
     * No constructor sets this; it starts at 0 (single), and since it is not transient it is
     * serialized with the rest.
     */
    var viewType: Int = 0 // adapter item type: 0 single, 2 double, 3 slider

    /**
     * Leaves every field null.
     */
    constructor()

    /** The JSON keys in the order the list parsers read them. */
    constructor(
        imageId: String?, imageName: String?, imageUpload: String?, type: String?, prime: String?,
        author: String?, authorLink: String?, categoryId: String?, categoryName: String?,
        pngStatus: String?, pngImages: String?, mode: String?, modeImage: String?,
        thumStatus: String?, thum: String?, color: String?, bgColor: String?
    ) {
        // Parameters keep the JSON names, but each is stored in the renamed field: imageName goes
        // to title, pngStatus to stickerType, mode to blurFlag, and so on.
        this.imageId = imageId
        this.title = imageName
        this.imageUpload = imageUpload
        this.type = type
        this.prime = prime
        this.author = author
        this.authorLink = authorLink
        this.categoryId = categoryId
        this.categoryName = categoryName
        this.stickerType = pngStatus
        this.stickerImage = pngImages
        this.blurFlag = mode
        this.blurPath = modeImage
        this.thumbnailType = thumStatus
        this.thumbnail = thum
        this.colorHex = color
        this.bgColor = bgColor
    }

    /**
     * A double (duo) wallpaper: the duo grid shows imageUpload and, beside it, the second image
     * under the mode-image name.
     */
    constructor(imageId: String?, imageUpload: String?, imageUploadUrl: String?) {
        // Every other field stays null and viewType stays 0.
        this.imageId = imageId
        this.imageUpload = imageUpload
        // The second image of the pair is kept in blurPath, so it reads back through modeImage.
        this.blurPath = imageUploadUrl
    }

    /**
     * Each alias is a getter over its field, so it always reflects the field's current value.
     */
    val id: String? get() = imageId
    val name: String? get() = title
    val upload: String? get() = imageUpload
    /**
     * image, upload and thumbName all return imageUpload, so thumbName is not the thumbnail field.
     */
    val image: String? get() = imageUpload
    val thumbName: String? get() = imageUpload
    val link: String? get() = authorLink
    val license: String? get() = authorLink
    val copyright: String? get() = authorLink
    val modeImage: String? get() = blurPath
    val thumStatus: String? get() = thumbnailType
    val thumbMode: String? get() = thumbnailType
    val thum: String? get() = thumbnail
    val thumbUrl: String? get() = thumbnail
    val color: String? get() = colorHex
    val stickerColor: String? get() = bgColor
}
