/*
 * Hides the VideoWallpaperActivity's loading view, then reports the outcome: mode 0 with a short
 * toast, any other mode with a custom dialog. It touches views, so it has to run on the main
 * thread. It force-unwraps loadingLayout, which throws if that view was never set.
 */
package app.wallpaper.callbacks

import android.app.Dialog
import android.widget.TextView
import android.widget.Toast
import com.zennolix.app.arabic.wallpapers.Activitys.VideoWallpaperActivity

public class VideoUiRunnable : Runnable {
    public val activity: VideoWallpaperActivity
    public val mode: Int
    constructor(activity: VideoWallpaperActivity, mode: Int) {
        this.activity = activity
        this.mode = mode
    }
    public override fun run() {
        when (this.mode) {
            0 -> {
                val loadingLayout = this.activity.loadingLayout
                loadingLayout!!.setVisibility(8)
                Toast.makeText(this.activity, this.activity.getResources().getString(2131951717), 0).show()
            }
            else -> {
                val loadingLayout2 = this.activity.loadingLayout
                loadingLayout2!!.setVisibility(8)
                val layoutInflater = this.activity.getLayoutInflater()
                val contentView = layoutInflater.inflate(2131558468, null)
                val dialog = Dialog(this.activity, 2132017446)
                dialog.setContentView(contentView)
                // DialogDismissListener receives this dialog instance, so its click handling can
                // act on the dialog just built.
                dialog.findViewById<TextView>(2131362553).setOnClickListener(DialogDismissListener(dialog, 5))
                dialog.show()
            }
        }
    }
}
