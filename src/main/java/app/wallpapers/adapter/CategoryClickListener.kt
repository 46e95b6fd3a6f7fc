/*
 * Dispatches a click to one of several actions chosen by clickType. It can open a category's link,
 * its wallpapers or its list screen; open the pro link; swap a dialog for the premium dialog; or
 * relay a Snackbar action. The two other constructor arguments are untyped and are cast inside
 * onClick, so the caller must pair them with clickType as the class comment lists. For type 0, a
 * category's JSON is parsed into Wallpaper objects, and the first entry decides both the premium
 * gate and which activity starts.
 */
package app.wallpapers.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import app.quote.CategoryItem
import app.quote.Wallpaper
import app.ui.PremiumDialog
import app.wallpaper.callbacks.ImagePagerAdapter
import app.config.AppPreferences
import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperActivity
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity
import com.google.android.material.snackbar.Snackbar
import app.config.AppConfig
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList

/**
 * One listener serves unrelated clicks, and clickType sets the meaning of the other two arguments.
 * Type 0 takes a CategoryItem and an ImagePagerAdapter, 1 a PremiumDialog and a AppPreferences, 2 a Dialog
 * and a PremiumDialog, and any other value a Snackbar and an OnClickListener. A wrong pairing
 * throws ClassCastException on click.
 */
class CategoryClickListener(  private val parentView :  Any ,private val clickType: Int , private val position : Any) : View.OnClickListener {


    override fun onClick(v: View) {
        when (clickType) {
            0 ->{

                // model.type picks the route: "link" opens model.link in a browser, "wallpaper"
                // parses model.json into wallpapers, and any other value opens the category's list
                // screen.
                var model = parentView as CategoryItem
                var adapter = position as ImagePagerAdapter
                // The pager adapter's context must be an Activity, since it is cast here and then
                // used to start every activity in this branch.
                val context = adapter.context as Activity
                if (model.type == "link") {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(model.link.toString()))
                    context.startActivity(browserIntent)
                } else if (model.type == "wallpaper") {
                    try {
                        val contestList = ArrayList<Wallpaper>()
                        val jsonArray = JSONArray(model.json)
                        // Each JSON object must carry every key read below, because getString
                        // throws JSONException on a missing key, and the catch turns that into a
                        // RuntimeException.
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val id = jsonObject.getString("image_id")
                            val upload = jsonObject.getString("image_upload")
                            val name = jsonObject.getString("image_name")
                            val type = jsonObject.getString("type")
                            val prime = jsonObject.getString("prime")
                            val author = jsonObject.getString("author")
                            val authorLink = jsonObject.getString("author_link")
                            val categoryId = jsonObject.getString("category_id")
                            val categoryName = jsonObject.getString("category_name")
                            val pngStatus = jsonObject.getString("png_status")
                            val pngImages = jsonObject.getString("png_images")
                            val mode = jsonObject.getString("mode")
                            val modeImages = jsonObject.getString("mode_image")
                            val thum = jsonObject.getString("thum")
                            val thumStatus = jsonObject.getString("thum_status")
                            val color = jsonObject.getString("color")
                            val bgcolor = jsonObject.getString("bg_color")
                            // The constructor order differs from the read order: name is passed
                            // before upload, and thumStatus before thum.
                            contestList.add(Wallpaper(id,name, upload, type,prime, author, authorLink, categoryId, categoryName, pngStatus, pngImages, mode, modeImages, thumStatus, thum, color, bgcolor))
                        }
                        val myIntent: Intent
                        val sharedPreferenceSelected = context.getSharedPreferences("status_app", Activity.MODE_PRIVATE)
                        sharedPreferenceSelected.edit()
                        // Only the first wallpaper is checked, so the array needs at least one
                        // entry. A list whose first entry has prime "yes" is blocked for
                        // non-premium users even if later entries are free.
                        val isPrime = contestList[0].prime == "yes"
                        if (isPrime && !AppConfig.isPremium) {
                            val premiumDialog = PremiumDialog(context)
                            premiumDialog.showIntroDialog()
                        } else {
                            // Type "image" opens the details screen at index 0 with the whole
                            // list. Any other type opens the video screen with only the first
                            // entry's fields as separate extras.
                            if (contestList[0].type == "image") {
                                myIntent = Intent(context, WallpaperDetailsActivity::class.java)
                                myIntent.putExtra("POSITION", 0)
                                myIntent.putExtra("array", contestList)
                            } else {
                                myIntent = Intent(context, VideoWallpaperActivity::class.java)
                                myIntent.putExtra("IMAGE_ID", contestList[0].id)
                                myIntent.putExtra("IMAGE", contestList[0].upload)
                                myIntent.putExtra("NAME", contestList[0].name)
                                myIntent.putExtra("TYPE", contestList[0].type)
                                myIntent.putExtra("PRIME", contestList[0].prime)
                                myIntent.putExtra("AUTHOR", contestList[0].author)
                                myIntent.putExtra("LINK", contestList[0].authorLink)
                            }
                            context.startActivity(myIntent)
                        }
                    } catch (e: JSONException) {
                        throw RuntimeException(e)
                    }
                } else {
                    // Neither "link" nor "wallpaper": the category is opened by its id alone.
                    val myIntent = Intent(context, WallpaperActivity::class.java)
                    myIntent.putExtra("categoryID", model.categoryId)
                    context.startActivity(myIntent)
                }

            }
        1->{
            var premiumDialog = parentView as PremiumDialog
            var  preferences = position as AppPreferences
            // The Uri is built from the string that preferences returns for "PRO".
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(preferences.getString("PRO")))
            // The activity used to start the intent is taken from the premium dialog, not from the
            // clicked view.
            premiumDialog.activity.startActivity(intent)
        }
        2->{
            var dialog = parentView as Dialog
            var premiumDialog = position as PremiumDialog
            // The current dialog is closed before the premium dialog is shown.
            dialog.dismiss()
            premiumDialog.showPremiumDialog()
        }
        else ->{
            var snackbar = parentView as Snackbar
            val listener = position as View.OnClickListener
            // The wrapped listener receives the same clicked view, and the Snackbar is dismissed
            // only after that listener returns.
            listener.onClick(v)
            snackbar.dismiss()
        }
    }
    }
}
