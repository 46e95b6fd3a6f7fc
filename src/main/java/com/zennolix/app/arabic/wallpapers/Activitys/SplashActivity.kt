/*
 * Runs the app's startup work in one onCreate pass. It stores default preferences, makes the
 * window full screen and clears the caches once together they pass 200 MB. It then installs the
 * app check provider and resolves the Realtime Database from the default app's options. The
 * database must be resolved, and its repo created, before the one-time read of "key/apiKey" can be
 * queued, and that read reports back on the main thread. Last, it starts the mobile ads SDK, and
 * only the first caller does so. addRequest and resultLauncher send network and intent-sender
 * results to SplashCallback.
 */
package com.zennolix.app.arabic.wallpapers.Activitys

import adlog.AdsExecutors
import adlog.AdsLog
import android.graphics.Color
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.wallpaper.callbacks.SplashErrorListener
import app.analytics.QueuedTask
import app.ui.ApiUrls
import app.wallpaper.callbacks.ApiJsonRequest
import app.wallpaper.callbacks.ApiKeyCallback
import app.wallpaper.callbacks.ListenerAdapter
import app.wallpaper.callbacks.SplashCallback
import appcheck.DefaultAppCheck
import androidx.appcompat.app.AppCompatActivity
import attestation.AttestationProvider
import billing.CustomerInfoListener
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.AdapterCreator
import com.google.android.gms.internal.ads.AdsFlagRegistry
import com.google.android.gms.internal.ads.AdsInitFlags
import com.google.android.gms.internal.ads.BackgroundInitTask
import app.config.AppPreferences
import com.google.android.gms.internal.play_billing.billingHelper
import com.zennolix.app.arabic.wallpapers.R
import com.revenuecat.purchases.Purchases
import completion.InitCompleteListener
import app.config.AppConfig
import core.Path
import core.RepoManager
import database.DatabaseComponent
import database.DatabaseException
import database.DatabaseReference
import database.FirebaseDatabase
import firebase.FirebaseApp
import listeners.FailureListener
import mobileads.ClientSettings
import mobileads.InitStatusCallback
import mobileads.MobileAdsManager
import query.QueryParams
import runnables.InitRunnable
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import app.util.StringUtils
import utilities.DatabaseUtilities
import utilities.Validation
import app.network.NetworkChecker
import java.io.File
import java.io.IOException
import java.util.ArrayList

class SplashActivity : AppCompatActivity() {
    lateinit var settings: AppPreferences
    lateinit var rootLayout: RelativeLayout
    var retryCount = 0

    /**
     * Builds a request to loadDataUrl with a null body and sends it through the application's
     * shared, lazily built queue. If MyApplication.instance is still null, the safe call drops the
     * request without any error.
     */
    fun addRequest() {
        val request = ApiJsonRequest(
            ApiUrls.loadDataUrl, null,
            SplashCallback(this),
            SplashErrorListener(11, this), 0
        )
        MyApplication.instance?.addToRequestQueue(request)
    }

    /**
     * Registered in a property initializer, so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        SplashCallback(this)
    )

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        billingHelper.ensureInitialized()

        setContentView(R.layout.activity_splash)

        val myApplication = MyApplication.instance!!
        AppConfig(myApplication)

        Purchases.sharedInstance.getCustomerInfo(CustomerInfoListener(8))

        settings = AppPreferences(this, 23)
        // putInt and putString take the value first and the key second. So "inter_click" is reset
        // to 0, and the sort order to "RANDOM", on every launch.
        settings.putInt(0, "inter_click")
        settings.putInt(resources.getInteger(R.integer.wallpaperColumns), "wallpaperColumns")
        settings.putInt(resources.getInteger(R.integer.defaultShowHiddenFiles), "hide")
        settings.putString("SORT_BY", "RANDOM")

        rootLayout = findViewById(R.id.rootLayout)

        val window: Window = window

        // Translucent status bar
        window.statusBarColor = Color.parseColor("#00000000")

        // Hide the navigation bar in immersive mode
        val decorView = window.decorView
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the layout draw under the system bars with
        // fixed insets. IMMERSIVE keeps the hidden navigation bar away until the user swipes from
        // an edge.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        // externalCacheDir is null while external storage is unavailable; it then counts as 0.
        val totalCacheSize = (getDirectorySize(this.cacheDir)
                + (this.externalCacheDir?.let { getDirectorySize(it) } ?: 0))

        // The sum is compared, not each directory. For example, 150 MB internal plus 60 MB
        // external is 210 MB, so both are cleared.
        if (totalCacheSize > 209715200) { // 200 MB

            try {
                // Both deletions share one try, so an IOException from the internal cache skips
                // the external one.
                NetworkChecker.deleteDirectory(this.cacheDir)
                this.externalCacheDir?.let { NetworkChecker.deleteDirectory(it) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Installs the app check provider
        val appCheck: DefaultAppCheck = FirebaseApp.getInstance().get(DefaultAppCheck::class.java)
        // Auto-refresh follows the app's data-collection default, and the provider is set before
        // the flag is applied.
        val autoRefreshEnabled = appCheck.firebaseApp.isDataCollectionDefaultEnabled()
        appCheck.provider = appCheck.firebaseApp.get(AttestationProvider::class.java)
        appCheck.refreshManager.autoRefreshEnabled = autoRefreshEnabled

        // Resolves the database for the default app
        val firebaseApp = FirebaseApp.getInstance()
        firebaseApp.checkNotDeleted()
        var databaseUrl: String? = firebaseApp.options.databaseUrl
        if (databaseUrl == null) {
            firebaseApp.checkNotDeleted()
            if (firebaseApp.options.projectId == null) {
                throw DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.")
            }
            val builder = StringBuilder("https://")
            firebaseApp.checkNotDeleted()
            databaseUrl = StringUtils.concat(builder, firebaseApp.options.projectId, "-default-rtdb.firebaseio.com")
        }
        val firebaseDatabase = synchronized(FirebaseDatabase::class.java) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
            }
            val component = firebaseApp.get(DatabaseComponent::class.java)
            Preconditions.checkNotNull(component, "Firebase Database component is not present.")
            val parsedUrl = DatabaseUtilities.parseUrl(databaseUrl)
            if (!parsedUrl.path.isEmpty()) {
                throw DatabaseException(
                    "Specified Database URL '" + databaseUrl
                            + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                            + parsedUrl.path.toString()
                )
            }
            component.getDatabase(parsedUrl.repoInfo)
        }
        // The repo is created lazily under the instance's own lock, so two threads cannot each
        // create one.
        synchronized(firebaseDatabase) {
            if (firebaseDatabase.repo == null) {
                firebaseDatabase.repo = RepoManager.createRepo(firebaseDatabase.config, firebaseDatabase.repoInfo)
            }
        }

        // Reads "key/apiKey" once and reports the result to the callbacks
        Validation.validateRootPath("key")
        val keyPath = Path("key")
        val repo = firebaseDatabase.repo
        val defaultParams = QueryParams.DEFAULT_PARAMS
        // A child of the root is checked with validateRootPath and a deeper child with
        // validatePath. Because keyPath is "key" and not empty, validatePath is used.
        if (keyPath.isEmpty()) {
            Validation.validateRootPath("apiKey")
        } else {
            Validation.validatePath("apiKey")
        }
        val apiKeyPath = keyPath.child(Path("apiKey"))
        val reference = DatabaseReference(repo, apiKeyPath)
        val completionSource = TaskCompletionSource<Any>()
        // The read runs on the repo's run-loop executor and completes completionSource. The
        // success and failure listeners run on MAIN_THREAD, and the complete listener, added
        // without an executor, also runs on the main thread.
        val readTask = QueuedTask(repo, reference, completionSource, repo, 15)
        val repoContext = repo.context
        repoContext.runLoop.executor.execute(readTask)
        val task = completionSource.task
        val apiKeyCallback = ApiKeyCallback()
        val successListener = ListenerAdapter(0, apiKeyCallback)
        val mainThread = TaskExecutors.MAIN_THREAD
        task.addOnSuccessListener(mainThread, successListener)
        task.addOnFailureListener(mainThread, FailureListener(13))
        task.addOnCompleteListener(SplashCallback(this))

        // Initializes the mobile ads SDK once; later callers only register their listener
        val initListener = InitCompleteListener()
        val adsManager = MobileAdsManager.getInstance()
        // If init is already under way, this only queues the listener. If init is done, it only
        // queries the status. Both returns leave onCreate, after all the earlier setup has already
        // run.
        synchronized(adsManager.lock) {
            if (adsManager.isInitializing) {
                adsManager.listeners.add(initListener)
                return
            }
            if (adsManager.isInitialized) {
                adsManager.getInitializationStatus()
                return
            }
            adsManager.isInitializing = true
            adsManager.listeners.add(initListener)
        }
        // A RemoteException while binding the service is only logged, and flag setup and init
        // still go ahead.
        synchronized(adsManager.settingsLock) {
            try {
                adsManager.ensureService(this)
                adsManager.service.setInitListener(InitStatusCallback(0, adsManager))
                adsManager.service.setAdapterCreator(AdapterCreator())
            } catch (e: RemoteException) {
                AdsLog.error("MobileAdsSettingManager initialization failed", e)
            }
            AdsFlagRegistry.initialize(this)
            // Thread choice: the primary flag plus the background flag goes to backgroundExecutor.
            // The secondary flag plus the background flag goes to auxiliaryExecutor. Every other
            // case initializes synchronously on the calling (main) thread.
            if (AdsInitFlags.primaryInit.get() && ClientSettings.instance.flags.get(AdsFlagRegistry.backgroundInitFlag)) {
                AdsLog.debug("Initializing on bg thread")
                AdsExecutors.backgroundExecutor.execute(InitRunnable(adsManager, 24, this))
            } else if (AdsInitFlags.secondaryInit.get()) {
                if (ClientSettings.instance.flags.get(AdsFlagRegistry.backgroundInitFlag)) {
                    AdsExecutors.auxiliaryExecutor.execute(BackgroundInitTask(adsManager, 20, this))
                } else {
                    AdsLog.debug("Initializing on calling thread")
                    adsManager.initializeOnCallingThread(this)
                }
            } else {
                AdsLog.debug("Initializing on calling thread")
                adsManager.initializeOnCallingThread(this)
            }
        }
    }

    companion object {

        @JvmField
        var cachedLists = ArrayList<Any>()
        @JvmField
        var cachedItems = ArrayList<Any>()

        @JvmStatic
        fun getDirectorySize(dir: File): Long {
            var size: Long = 0

            for (file in dir.listFiles()!!) {
                if (file != null) {

                    if (file.isDirectory) {
                        size += getDirectorySize(file)

                    } else if (file.isFile) {
                        size += file.length()
                    }
                }
            }
            return size
        }
    }
}
