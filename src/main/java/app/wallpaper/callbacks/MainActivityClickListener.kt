/*
 * Routes clicks on main screen views to one action picked by the code given at construction. The
 * actions are opening a stored link in a viewer, composing a feedback email, opening the drawer,
 * showing a sort dialog, or closing the drawers and showing the about dialog. Link addresses are
 * read from the activity's prefs at click time.
 */
package app.wallpaper.callbacks

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import com.google.android.material.card.MaterialCardView
import com.zennolix.app.arabic.wallpapers.Activitys.MainActivity
import com.zennolix.app.arabic.wallpapers.R

class MainActivityClickListener(private val activity: MainActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Only this link launch catches ActivityNotFoundException; codes 1 to 3 start their
            // intents without a catch.
            0 -> try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.prefs.getString("PRO"))))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            1 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.prefs.getString("INSTAGRAM"))))
            2 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.prefs.getString("TWITTER"))))
            3 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.prefs.getString("WEBSITE"))))
            4 -> {
                val emailIntent = Intent(Intent.ACTION_SEND)
                // The message/rfc822 type limits the chooser to apps that handle email.
                emailIntent.type = "message/rfc822"
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.resources.getString(R.string.email)))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.resources.getString(R.string.app_name))
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Email")
                try {
                    activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
                }
            }
            5 -> activity.drawerLayout.openDrawer(8388611)
            6 -> {
                val dialog2 = Dialog(activity, R.style.ThemeDialogCustom)
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog2.setContentView(R.layout.menu_bottom_sheet_layout)
                val newest: MaterialCardView = dialog2.findViewById(R.id.newest)
                val bestSeller: MaterialCardView = dialog2.findViewById(R.id.bestSeller)
                val newestCheckmark = dialog2.findViewById<ImageView>(R.id.newestCheckmark)
                val bestSellerCheckmark = dialog2.findViewById<ImageView>(R.id.bestSellerCheckmark)
                // With SORT_BY set to RECENT, the best-seller checkmark shows and the newest card
                // gets the primary stroke; any other value leaves the layout's own initial state.
                if (activity.prefs.getString("SORT_BY") == "RECENT") {
                    newestCheckmark.visibility = View.GONE
                    bestSellerCheckmark.visibility = View.VISIBLE
                    newest.setStrokeColor(activity.resources.getColor(R.color.colorPrimary))
                    bestSeller.setStrokeColor(activity.resources.getColor(R.color.separator))
                }
                // Each card passes the dialog and its own code to SortOptionClickListener: 1 for
                // newest and 0 for best seller.
                newest.setOnClickListener((SortOptionClickListener(activity, dialog2,1)))
                bestSeller.setOnClickListener ((SortOptionClickListener(activity, dialog2,0)))
                dialog2.show()
            }
            else -> {
                // Any code outside 0 to 6 closes all drawers before showing the about dialog.
                activity.drawerLayout.closeDrawers()
                activity.showAboutDialog()
            }
        }

    }

}
