package com.zennolix.app.arabic.wallpapers.Activitys

import android.app.Application
import android.content.Context
import app.wallpaper.callbacks.ApiJsonRequest
import androidx.appcompat.app.AppCompatDelegate
import billing.CustomerInfoListener
import com.android.volley.toolbox.DiskBasedCache
import app.config.AppPreferences
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import app.config.AppConfig
import firebase.FirebaseApp
import notifications.OneSignalProvider
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.RequestQueue

class MyApplication : Application() {

    var requestQueue: RequestQueue? = null

    fun addToRequestQueue(request: ApiJsonRequest) {
        // The queue is built lazily on the first request and kept in requestQueue, so later calls
        // reuse it. This check is not synchronized, so two threads arriving first could each build
        // a queue.
        if (requestQueue == null) {
            // Builds the queue with a disk cache and (re)starts its dispatchers
            val network = BasicNetwork(HurlStack())
            val cacheDirectory = AppPreferences(applicationContext.applicationContext, 22)
            val queue = RequestQueue(DiskBasedCache(cacheDirectory), network)
            // RequestQueue.start() does the following:
            // Any dispatchers already held by the new queue are stopped before fresh ones replace
            // them, so no thread is left polling the same queues.
            // One network dispatcher is started per slot in networkDispatchers, and each slot is
            // overwritten with the new thread.
            queue.start()
            requestQueue = queue
        }
        requestQueue?.let {
            // RequestQueue.add() does the following:
            // currentRequests is guarded by its own monitor, since dispatcher threads touch the
            // same set.
            // Sequence numbers come from an atomic counter, so each request gets a distinct,
            // increasing number.
            // Requests that opt out of caching skip the cache dispatcher and go straight to the
            // network queue.
            it.add(request)
        }
    }

    companion object {

        @JvmField
        var instance: MyApplication? = null
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // instance is set before anything else runs, because AppConfig and other code read it with
        // a non-null assertion.
        instance = this
        FirebaseApp.initializeApp(this)

        // تشغيل OneSignal SDK
        OneSignalProvider.lazyInstance.value.initWithContext(applicationContext, "YOUR_ONESIGNAL_APP_ID")

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        Purchases.logLevel = LogLevel.VERBOSE

        val revenueCatKey = "YOUR_REVENUECAT_API_KEY"
        // Purchases must be configured before sharedInstance is used below.
        Purchases.configure(PurchasesConfiguration.Builder(this, revenueCatKey).build())
        val myApplication = instance!!
        AppConfig(myApplication)

        Purchases.sharedInstance.getCustomerInfo(CustomerInfoListener(8))
    }
}
