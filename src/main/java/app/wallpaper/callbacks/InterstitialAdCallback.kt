/*
 * Handles the outcome of an interstitial ad load for a wallpaper screen, with kind choosing the
 * follow-up in both overridden hooks, b and c. PRELOAD only clears or stores preloadedAd. DETAILS
 * and DIALOG either continue the screen's own flow or, when c supplies an ad, hide the overlay and
 * give the ad the activity and a FullScreenAdCallback. The activity must match the type each kind
 * casts it to, or a ClassCastException is thrown.
 */
package app.wallpaper.callbacks

import android.view.View

import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity
import app.quote.Wallpaper

class InterstitialAdCallback(val activity: androidx.appcompat.app.AppCompatActivity, private val kind: Int) : a3.b_2() {
    override fun b(error: O2.i) {
        when (kind) {
            PRELOAD -> {
                (activity as WallpaperDetailsActivity).preloadedAd = null;
            }

            DETAILS -> {
                (activity as WallpaperDetailsActivity).apply {
                    // Only image wallpapers go on from here; for any other type b leaves the
                    // screen as it is.
                    if ((wallpapers.get(position) as Wallpaper).type == "image") {
                        loadingLayout.visibility = View.VISIBLE;
                        // The next step depends on whether draggableContainer is currently
                        // visible: captureScreen runs when it is, showBackground when it is not.
                        if (draggableContainer.visibility == View.VISIBLE) {
                            WallpaperDetailsActivity.captureScreen(this)
                        } else {
                            showBackground()
                        }
                    }
                }
            }

            DIALOG -> {
                // The wait overlay shown for the ad goes, as when an ad loads.
                (activity as WallpaperDetailsActivity).loadingLayout.visibility = View.GONE
                (activity as WallpaperDetailsActivity).showOptionsDialog()
            }

            else -> {
            }
        }
    }

    override fun c(any: Any?) {
        val interstitialAd = any as a3.a_2
        when (kind) {
            PRELOAD -> {
                (activity as WallpaperDetailsActivity).preloadedAd = interstitialAd;
            }

            DETAILS -> {
                (activity as WallpaperDetailsActivity).apply {
                    loadingLayout.visibility = View.GONE;
                    interstitialAd.c(this)
                    // The DIALOG branch below differs from this one only in passing code 4 instead
                    // of 3.
                    interstitialAd.b(FullScreenAdCallback(3, this@InterstitialAdCallback))
                }
            }

            DIALOG -> {
                (activity as WallpaperDetailsActivity).apply {
                    loadingLayout.visibility = View.GONE;
                    interstitialAd.c(this)
                    interstitialAd.b(FullScreenAdCallback(4, this@InterstitialAdCallback))
                }
            }

            else -> {
                (activity as VideoWallpaperActivity).apply {
                    loadingLayout!!.visibility = View.GONE;
                    interstitialAd.c(this)
                    interstitialAd.b(AdContentCallback(this, 0))
                }
            }
        }
    }

    companion object {
        const val PRELOAD = 0
        const val DETAILS = 1
        const val DIALOG = 2
    }
}
