/*
 * Handles a Glide resource in one of five ways chosen by mode, with target cast to the type that
 * mode expects. Mode 0 saves a bitmap as a JPEG into a folder under the shared Pictures directory
 * for a DesktopActivity, through MediaStore on newer Android and by direct file write before that.
 * Modes 1 to 3 reach a WallpaperDetailsActivity through different listener chains and store the
 * bitmap in its wallpaperBitmap. Any other mode shows a drawable as a sticker on the details
 * screen, advances the sticker index, sets the sticker backdrop and closes the bottom sheet
 * dialog.
 */
package app.wallpaper.callbacks

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import com.zennolix.app.arabic.wallpapers.Activitys.DesktopActivity
import com.zennolix.app.arabic.wallpapers.Activitys.SplashActivity
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity
import com.zennolix.app.arabic.wallpapers.Utils.DraggableContainerView

import app.quote.Wallpaper
import app.menu.MenuHelper
import app.wallpapers.adapter.ImageRequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

class DetailsCallback(val mode: Int, val target: Any) : CustomTarget<Any>() {

    override fun onLoadCleared(drawable: Drawable?) {
    }

    override fun onResourceReady(resource: Any, animation: Transition<in Any>?) {
        when (mode) {
            0 -> {

                // A resource that is not a Bitmap throws ClassCastException here, before any file
                // is created.
                val bitmap1 = resource as Bitmap?
                val sdk = Build.VERSION.SDK_INT

                val activity = target as DesktopActivity
                // VERSION_CODES.Q is API 29; from there the file is written through a MediaStore
                // row instead of a path under external storage.
                if (sdk >= Build.VERSION_CODES.Q) {
                    val resolver = activity.contentResolver
                    val contentValues = ContentValues()
                    // The name is a dash, the current time in milliseconds and ".jpg", so saves
                    // made in different milliseconds get different names.
                    contentValues.put(
                        MediaStore.MediaColumns.DISPLAY_NAME, "-" + System.currentTimeMillis() + ".jpg"
                    )
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    // RELATIVE_PATH puts the file in a subfolder of Pictures whose name comes from
                    // a string resource, the same folder the older branch builds by hand.
                    contentValues.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/" + activity.getString(2131951653)
                    )
                    val imageUri =
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    try {
                        // insert returns null when no row could be made; the method then ends with
                        // no write and no toast.
                        if (imageUri == null) return
                        val fos = resolver.openOutputStream(imageUri)
                        // Quality 100 is the maximum JPEG quality; a null bitmap or a null stream
                        // throws NullPointerException, which these catches do not handle. The
                        // stream is closed whether or not the write succeeds.
                        fos!!.use {
                            bitmap1!!.compress(Bitmap.CompressFormat.JPEG, 100, it)
                            it.flush()
                        }
                        // The toast comes only once the bytes are written.
                        val text = "" + activity.resources.getString(2131951717)
                        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                } else {
                    var image: File
                    val downloads: File
                    // The older branch names the file with a random UUID, giving names like
                    // "-<uuid>.jpg".
                    val fileName = "-" + UUID.randomUUID() + ".jpg"
                    val sdCard = Environment.getExternalStorageDirectory().toString()
                    downloads = File(sdCard + "/" + Environment.DIRECTORY_PICTURES + "/" + activity.getString(
                            2131951653))

                    // mkdir makes only the last folder and its result is ignored; if the parent is
                    // missing, FileOutputStream throws FileNotFoundException, which is caught and
                    // printed with no toast.
                    downloads.mkdir()

                    image = File(downloads, fileName)
                    try {
                        if (image.exists()) {
                            image.delete()
                        }
                        val fos = FileOutputStream(image)
                        fos.use {
                            bitmap1!!.compress(Bitmap.CompressFormat.JPEG, 100, it)
                            it.flush()
                        }
                        // The scanner broadcast lets the gallery index the new file; the
                        // MediaStore branch needs none because insert already registers the row.
                        activity.sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(image)
                            )
                        )
                        // Here too the toast comes only after a successful write.
                        val string1 = activity.resources.getString(2131951717)
                        Toast.makeText(activity, string1, Toast.LENGTH_SHORT).show()
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

            }
            // Mode 1 reaches the activity through an ImageRequestListener whose callback must be
            // an ImageLoadTarget, while modes 2 and 3 start from an ImageLoadListener and a
            // PreviewLoadListener. All three only store the bitmap and touch no views.
            1 -> {
                val bitmap2 = resource as Bitmap
                val request = target as ImageRequestListener
                val listener = request.callback as ImageLoadTarget
                val activity = listener.details.activity as WallpaperDetailsActivity
                activity.wallpaperBitmap = bitmap2
            }
            2 -> {
                val bitmap2 = resource as Bitmap
                val listener = target as ImageLoadListener
                val activity = listener.details.activity as WallpaperDetailsActivity
                activity.wallpaperBitmap = bitmap2
            }
            3 -> {
                val bitmap2 = resource as Bitmap
                val listener = target as PreviewLoadListener
                val activity = listener.preview.details.activity as WallpaperDetailsActivity
                activity.wallpaperBitmap = bitmap2
            }
            else -> {
                // Sticker mode: target must be a MenuHelper whose dismissListener is a
                // PaletteListener, whose z field in turn must be a WallpaperDetailsClickListener
                // that holds the activity.
                val drawable = resource as Drawable
                val holder = target as MenuHelper
                val fragment = holder.dismissListener as PaletteListener
                val listener = fragment.z as WallpaperDetailsClickListener
                // The !! means draggableContainer must already be set on the details screen when
                // this mode runs.
                listener.activity.draggableContainer!!.visibility = View.VISIBLE
                val detailsActivity = listener.activity
                val container: DraggableContainerView? = detailsActivity.draggableContainer
                container!!.stickerView.setImageDrawable(drawable)
                // stickerIndex wraps at the size of SplashActivity.cachedLists: with 4 lists,
                // index 3 goes back to 0 and index 1 goes to 2.
                if (detailsActivity.stickerIndex + 1 == SplashActivity.cachedLists.size) {
                    detailsActivity.stickerIndex = 0
                } else {
                    detailsActivity.stickerIndex++
                }
                // In blur mode the backdrop is a fixed -1, otherwise the wallpaper's own color
                // string is parsed; both apply only when color is not empty, so an empty color
                // leaves the backdrop as it was.
                if (detailsActivity.showingBlurImage) {
                    val wallpaper = detailsActivity.wallpapers[detailsActivity.position] as Wallpaper
                    if (wallpaper.color != "") {
                        detailsActivity.draggableContainer?.setStickerBackdrop(-1)
                    }
                } else {
                    val wallpaper = detailsActivity.wallpapers[detailsActivity.position] as Wallpaper
                    if (wallpaper.color != "") {
                        // Color.parseColor accepts forms such as "#RRGGBB" and throws
                        // IllegalArgumentException on text it cannot read.
                        detailsActivity.draggableContainer?.setStickerBackdrop(Color.parseColor(wallpaper.color))
                    }
                }
                // Hide the bottom sheet (state 5) before dismissing it
                val dialog = holder.dialog as BottomSheetDialog
                // getBehavior() builds the behavior when it is still missing, so the state call
                // below does not hit null.
                dialog.behavior.state = 5
                val dialog1 = holder.dialog as BottomSheetDialog
                dialog1.dismiss()
            }
        }
    }

    private fun prepareSticker(parsedDrawable: Drawable) {

    }

    private fun prepareBackdrop(parsedDrawable: Drawable) {

    }

    private fun showPreview(parsedDrawable: Drawable) {

    }

    private fun hidePreview(parsedDrawable: Drawable) {

    }

    private fun clearPreview(parsedDrawable: Drawable) {

    }

}
