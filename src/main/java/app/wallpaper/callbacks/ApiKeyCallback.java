/*
 * Kotlin callback that casts its argument to g5.a_2 and, when the y field of its a is not empty,
 * stores String.valueOf of y's value in Config.apiKey for the API requests' x-api-key header; an
 * empty y keeps the old key.
 */
package app.wallpaper.callbacks;

import android.util.Log;

import com.zennolix.app.arabic.wallpapers.Activitys.SplashActivity;

import java.util.ArrayList;

import config.Config;

public final class ApiKeyCallback implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    @Override
    public final kotlin.Unit invoke(Object result) {
        g5.a_2 update = (g5.a_2) result;
        ArrayList cachedItems = SplashActivity.cachedItems;
        // Logs only whether a key arrived, never the key itself.
        Log.e("MyApplicationError", "Success: " + !update.a.y.isEmpty());
        s5.m_2 task = update.a;
        if (!task.y.isEmpty()) {
            String key = String.valueOf(task.y.getValue());
            Log.e("MyApplicationError", "API key received");
            Config.apiKey = key;
        }
        return kotlin.Unit.INSTANCE;
    }
}
