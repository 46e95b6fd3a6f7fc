/*
 * Acts as the splash screen's callback for three sources: a JSON config response, a completed Play
 * services task and the in-app update result. On the config response, the JSON fields are copied
 * into the activity's settings and the Config object, and a DelayedTask is then scheduled one
 * second later. A failed update shows a toast and starts another check. A completed task logs its
 * exception and then asks the activity to add its request.
 */
package app.wallpaper.callbacks

import android.app.Activity
import app.ui.AppUpdater
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zennolix.app.arabic.wallpapers.Activitys.SplashActivity
import config.Config
import com.android.volley.Response
import org.json.JSONException
import org.json.JSONObject
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.Timer

class SplashCallback(private val activity: SplashActivity) : Response.Listener<JSONObject>, OnCompleteListener<Any>, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any result other than RESULT_OK, cancellation included, starts another update check with
        // the same launcher.
        if (result.resultCode != Activity.RESULT_OK) {
            Toast.makeText(activity, "Fail to update", Toast.LENGTH_SHORT).show()
            AppUpdater.checkForUpdate(activity, activity.resultLauncher)
        }
    }
    override fun onResponse(responce: JSONObject?) {
        // A missing key throws JSONException and skips every later write and the scheduled task,
        // while values stored before it remain. putInt here takes the value before the key.
        try {
            activity.settings!!.putString("INSTAGRAM",responce!!.getString("instagram"))
            activity.settings!!.putString("TWITTER",responce.getString("twitter"))
            activity.settings!!.putString("WEBSITE",responce.getString("website"))
            activity.settings!!.putString("PRO",responce.getString("privacy_link_android"))
            activity.settings!!.putString("ALL_APP",responce.getString("other_apps_android"))
            activity.settings!!.putString("UPLOAD",responce.getString("contest"))
            activity.settings!!.putInt(responce.getInt("blur_radius"), "BLUR_R")
            activity.settings!!.putInt(responce.getInt("blur_samples"), "BLUR_S")
            activity.settings!!.putInt(responce.getInt("blur_radius_x2"), "BLUR_R_2")
            activity.settings!!.putInt(responce.getInt("blur_samples_x2"), "BLUR_S_2")

            Config.communityUploadEn = responce.getString("community_upload_en")
            Config.communityUploadAr = responce.getString("community_upload_ar")
            Config.copyrightAr = responce.getString("copyright_ar")
            Config.copyrightEn = responce.getString("copyright_en")

                Timer().schedule(DelayedTask(0, activity), 1000L)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onComplete(error: Task<Any>) {
        // Logged at error level even when the task succeeded, with a null exception; addRequest
        // runs either way.
        Log.e("MyApplicationError", "initApiKey: ${error.exception}")
        activity.addRequest()
    }
}
