package app.config

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreTransaction

/**
 * Premium state and the RevenueCat offering. Creating one loads the current offering, so
 * Purchases must be configured first. Premium is only ever set from RevenueCat's customer info.
 */
class AppConfig(context: Context) {
    /**
     * Null until getOfferings answers, and stays null if that request fails, because onError
     * leaves it unset.
     */
    var offering: Offering? = null

    init {
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onReceived(offerings: Offerings) {
                offering = offerings.current
            }

            override fun onError(error: PurchasesError) {
            }
        })
    }

    fun purchase(activity: Activity, pkg: Package?) {
        // With no package, for example before an offering has loaded, nothing is bought.
        if (pkg == null) return
        Purchases.sharedInstance.purchase(PurchaseParams.Builder(activity, pkg).build(), object : PurchaseCallback {
            override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
                // Premium becomes true when any entitlement is active and false when none is, so a
                // completed purchase can also clear it.
                isPremium = customerInfo.entitlements.active.isNotEmpty()
            }

            // A failed or cancelled purchase leaves the premium state as it was.
            override fun onError(error: PurchasesError, userCancelled: Boolean) {
            }
        })
    }

    companion object {
        @JvmField
        var isPremium = false

        @JvmField
        var hideThemeMenu = false
    }
}
