/*
 * Shows the subscription paywall and an intro prompt as dialogs, both styled with PremiumDial. The
 * paywall reads the current offering from AppConfig to put store prices into the plan labels. It
 * starts a purchase for the tapped plan and restores past purchases through the RevenueCat shared
 * instance. A successful restore sets the static AppConfig.isPremium flag and restarts the app
 * from SplashActivity. The companion's mainActivity must be set before showPremiumDialog runs.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.config.AppPreferences
import com.zennolix.app.arabic.wallpapers.Activitys.MainActivity
import com.zennolix.app.arabic.wallpapers.Activitys.SplashActivity
import com.zennolix.app.arabic.wallpapers.R
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith
import app.wallpaper.callbacks.DialogDismissListener
import app.wallpapers.adapter.CategoryClickListener
import app.config.AppConfig

class PremiumDialog(val activity: Activity) {

    val preferences = AppPreferences(activity, 23)
    val billing = AppConfig(activity)

    fun showPremiumDialog() {
        // The inflater comes from the static mainActivity, not the constructor's activity; the !!
        // throws if it was never assigned.
        val inflater = mainActivity!!.layoutInflater

        val chkviw1 = inflater.inflate(R.layout.promium_dialog_minimal, null)
        val dialog = Dialog(activity, R.style.PremiumDial)
        dialog.setContentView(chkviw1)
        val delbt = dialog.findViewById<ImageView>(R.id.Icancel)
        val restbt = dialog.findViewById<TextView>(R.id.restbut)
        // ================= DEFAULT PRICES =================
        val btnMonthly = dialog.findViewById<LinearLayout>(R.id.mplanbtn)
        val btnAnnual = dialog.findViewById<LinearLayout>(R.id.yearlyplanbtn)
        val btnLifetime = dialog.findViewById<LinearLayout>(R.id.lifetimeplanbtn)

        val tvMonthly = dialog.findViewById<TextView>(R.id.mpricetextView)
        val tvAnnual = dialog.findViewById<TextView>(R.id.ypricetextView)
        val tvLifetime = dialog.findViewById<TextView>(R.id.lpricetextView)
        val rel = dialog.findViewById<View>(R.id.changeAccSelectView)
        var originalText = tvMonthly.text.toString()
        // Only the lifetime package is checked here, yet monthly and annual are dereferenced with
        // !!, so the code expects all three to exist together. Each label keeps its layout text
        // with only the literal placeholder swapped: for example, "$2.9 / month" becomes "€3.49 /
        // month". A label without that exact literal is left as is.
        if (billing.offering != null && billing.offering!!.lifetime != null) {
            tvMonthly.text =
                originalText.replace("$2.9", billing.offering!!.monthly!!.product.price.formatted)
            originalText = tvAnnual.text.toString()
            tvAnnual.text =
                originalText.replace("$19.9", billing.offering!!.annual!!.product.price.formatted)
            originalText = tvLifetime.text.toString()
            tvLifetime.text =
                originalText.replace("$59.9", billing.offering!!.lifetime!!.product.price.formatted)
        }

        // ================= PURCHASE CLICKS =================

        btnLifetime.setOnClickListener {
            // Each plan button checks its own package before buying. If the offering has not
            // loaded or lacks that plan, it shows a toast instead.
            if (billing.offering != null && billing.offering!!.lifetime != null) {
                billing.purchase(activity, billing.offering!!.lifetime)
            } else {
                Toast.makeText(
                    activity,
                    "No Offerings - Please download the app from play-store",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        btnMonthly.setOnClickListener {
            if (billing.offering != null && billing.offering!!.monthly != null) {
                billing.purchase(activity, billing.offering!!.monthly)
            } else {
                Toast.makeText(
                    activity,
                    "No Offerings - Please download the app from play-store",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        btnAnnual.setOnClickListener {
           if (billing.offering != null && billing.offering!!.annual != null) {
                billing.purchase(activity, billing.offering!!.annual)
            } else {
                Toast.makeText(
                    activity,
                    "No Offerings - Please download the app from play-store",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // ================= RESTORE =================

        rel.setOnClickListener {
            // Any restore error clears the premium flag, the same as a restore that finds no
            // active entitlement.
            Purchases.sharedInstance.restorePurchasesWith(onError = {
                AppConfig.isPremium = false
                Toast.makeText(
                    activity,
                    activity.getString(R.string.restore_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }) { info ->
                val entitled = info.entitlements.all.isNotEmpty() &&
                        info.entitlements.all.values.any { it.isActive }

                // Entitled when at least one entitlement in the map is active; an empty map gives
                // false.
                if (entitled) {
                    AppConfig.isPremium = true
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.restore_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    // NEW_TASK with CLEAR_TASK plus finishAffinity drops every existing screen, so
                    // the app starts again from the splash with the premium flag already set.
                    val intent = Intent(activity, SplashActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                    activity.finishAffinity()
                } else {
                    AppConfig.isPremium = false
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.restore_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        restbt.setOnClickListener(CategoryClickListener(this, 1, preferences))

        // ================= CLOSE =================

        delbt.setOnClickListener(DialogDismissListener(dialog, 7))

        dialog.show()
    }



    fun showIntroDialog() {
        // Unlike showPremiumDialog, this uses the constructor's activity, so it does not depend on
        // mainActivity.
        val inflater = activity.layoutInflater
        val chkviw = inflater.inflate(R.layout.getpremiumdialog, null)
        val dialog = Dialog(activity, R.style.PremiumDial)
        dialog.setContentView(chkviw)
        // In this layout the Icancel id is the premium button and restbut is the close icon, the
        // reverse of their roles in the paywall layout.
        val premiumBtn = dialog.findViewById<TextView>(R.id.Icancel)
        val delbt = dialog.findViewById<ImageView>(R.id.restbut)
        premiumBtn.setOnClickListener(CategoryClickListener(dialog,2,this))
        delbt.setOnClickListener(DialogDismissListener(dialog,8))

        dialog.show()
    }

    companion object {
        /**
         * Process-wide static reference, shared by every PremiumDialog instance.
         */
        var mainActivity: MainActivity? = null
    }
}
