/*
 * Runs when a VideoWallpaperActivity callback fires. Mode 0 shows the chosen image and reports a
 * set to the server; other modes do the same for a download, after a reward. It reads the
 * activity's imagePath, imageId, networkChecker, videoPlayer and loadingLayout, so these must be
 * set before a() runs. imagePath and networkChecker are force-unwrapped, and a null in either
 * throws NullPointerException. Each count goes out through a CountRequestTask(0) whose URL is an
 * ApiUrls base plus the image id.
 */
package app.wallpaper.callbacks

import android.widget.Toast
import config.Config
import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity
import app.util.StringUtils
import app.ui.ApiUrls

public class VideoLoader : O2.r_2 {
    public val activity: VideoWallpaperActivity
    public val mode: Int
    constructor(activity: VideoWallpaperActivity, mode: Int) {
        this.activity = activity
        this.mode = mode
    }
    public override fun a() {
        // Mode 0 loads the image and records a set count. Other modes record a download, but only
        // once rewardEarned is true.
        when (this.mode) {
            0 -> {
                val imagePath = this.activity.imagePath
                // GIFs go to loadImageFromUrl with spaces encoded, so "my cat.gif" becomes
                // Config.baseUrl + "/images/my%20cat.gif". Other files go to loadImageFromPath
                // with the name unchanged.
                if (imagePath!!.endsWith(".gif")) {
                    this.activity.loadImageFromUrl(Config.baseUrl + "/images/"
                            + this.activity.imagePath!!.replace(" ", "%20"))
                } else {
                    this.activity.loadImageFromPath(Config.baseUrl + "/images/" + this.activity.imagePath)
                }
                this.activity.getSetWallpaper().setVisibility(0)
                // Stores 1 under "LOAD_ADS" in the activity's preferences each time this branch
                // runs.
                this.activity.preferences!!.putInt(1, "LOAD_ADS")
                val imagePath2 = this.activity.imagePath
                // The video player is paused only for non-GIF images, and only when it exists.
                if (!imagePath2!!.endsWith(".gif")) {
                    val videoPlayer = this.activity.videoPlayer
                    if (videoPlayer != null) {
                        videoPlayer.pause()
                    }
                }
                // The count request is sent only when networkChecker.isConnected() is true. Its response is
                // parsed by CountRequestTask.
                if (this.activity.networkChecker!!.isConnected()) {
                    val countTask = CountRequestTask(0)
                    val imageId = this.activity.imageId
                    // The spread passes the single URL through as doInBackground's params[0].
                    countTask.execute(*arrayOf(StringUtils.concat(ApiUrls.setCountUrl, imageId)))
                }
            }
            else -> {
                // Without the reward, the loading view is hidden (8 is View.GONE) and a short
                // toast is shown. Nothing is loaded or counted.
                if (this.activity.rewardEarned) {
                    this.activity.loadingLayout!!.setVisibility(0)
                    val imagePath3 = this.activity.imagePath
                    if (imagePath3!!.endsWith(".gif")) {
                        // Unlike the set branch, this GIF path does not encode spaces.
                        this.activity.loadWallpaperImage(Config.baseUrl + "/images/" + this.activity.imagePath)
                    } else {
                        this.activity.loadPreviewImage(Config.baseUrl + "/images/" + this.activity.imagePath)
                    }
                    if (this.activity.networkChecker!!.isConnected()) {
                        val countTask2 = CountRequestTask(0)
                        val imageId2 = this.activity.imageId
                        countTask2.execute(*arrayOf(StringUtils.concat(ApiUrls.downloadCountUrl, imageId2)))
                    }
                    val imagePath4 = this.activity.imagePath
                    if (!imagePath4!!.endsWith(".gif")) {
                        val videoPlayer2 = this.activity.videoPlayer
                        if (videoPlayer2 != null) {
                            videoPlayer2.pause()
                        }
                    }
                } else {
                    val loadingLayout = this.activity.loadingLayout
                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(8)
                    }
                    Toast.makeText(this.activity, this.activity.getString(2131951649), 0).show()
                }
            }
        }
    }
}
