// Stand-in for RevenueCat's Purchases (unserved SDK): answers unpaid. Customer info has no active
// entitlement, there are no offerings, purchase and restore fail. Only a test's own call to
// setTestCustomerInfo/setTestOfferings changes what it answers; nothing in the app calls them.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        val info = testCustomerInfo ?: CustomerInfo(EntitlementInfos(emptyMap()))
        onMainThread { callback.onReceived(info) }
    }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        val info = testCustomerInfo
        onMainThread { if (info != null) callback.onReceived(info) else callback.onError(storeError()) }
    }

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        val offerings = testOfferings ?: Offerings(null, emptyMap())
        onMainThread { callback.onReceived(offerings) }
    }

    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        // The SDK opens the Play purchase flow; this stub fails every purchase with a store
        // problem and userCancelled false, so nothing is bought.
        onMainThread { callback.onError(storeError(), false) }
    }

    private fun storeError() = PurchasesError(PurchasesErrorCode.StoreProblemError, "The store can't be reached.")

    private fun onMainThread(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    companion object {
        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        @Volatile
        private var instance: Purchases? = null

        @Volatile
        private var testCustomerInfo: CustomerInfo? = null

        @Volatile
        private var testOfferings: Offerings? = null

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.")

        /** Test hook: customer info and restore answer with this info (null: back to unpaid). */
        @JvmStatic
        fun setTestCustomerInfo(customerInfo: CustomerInfo?) {
            testCustomerInfo = customerInfo
        }

        /** Test hook: offerings answer with these (null: back to none). */
        @JvmStatic
        fun setTestOfferings(offerings: Offerings?) {
            testOfferings = offerings
        }
    }
}
