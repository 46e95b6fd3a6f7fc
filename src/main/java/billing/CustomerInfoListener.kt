package billing

import app.config.AppConfig
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

/**
 * Sets the premium state from RevenueCat's customer info: premium only while an entitlement is
 * active. An error leaves the state as it was.
 */
class CustomerInfoListener(val kind: Int) : ReceiveCustomerInfoCallback {
    override fun onReceived(customerInfo: CustomerInfo) {
        // Any active entitlement counts. With none active, the state turns false again.
        AppConfig.isPremium = customerInfo.entitlements.active.isNotEmpty()
    }

    /**
     * Left empty on purpose, so a failed query keeps the last known premium state.
     */
    override fun onError(error: PurchasesError) {
    }
}
