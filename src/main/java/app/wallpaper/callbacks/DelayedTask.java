/*
 * Timer task whose action depends on kind: kind 0 expects a SplashActivity and posts
 * OpenMainRunnable(27, activity) to its UI thread, and every other kind expects an
 * OptionClickListener and calls WallpaperDetailsActivity.loadImage for the wallpaper its
 * activity's whichWallpaper names.
 */
package app.wallpaper.callbacks;

import android.app.Activity;

import com.zennolix.app.arabic.wallpapers.Activitys.SplashActivity;
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;

import java.util.TimerTask;

public final class DelayedTask extends TimerTask {
    public final int kind;

    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                // TimerTask.run executes on the Timer's own thread, so this branch hands its work
                // to runOnUiThread; a target of another type throws ClassCastException.
                Activity activity = (SplashActivity) target;
                activity.runOnUiThread(new OpenMainRunnable(27, activity));
                break;
            case 1:
                WallpaperDetailsActivity activity1 = ((OptionClickListener) target).activity;
                // whichWallpaper is read when the timer fires, not when the task was scheduled.
                int which = activity1.whichWallpaper;
                // Unlike kind 0, loadImage is called directly on the timer thread, and kinds 1, 2
                // and any other value behave the same.
                WallpaperDetailsActivity.loadImage(activity1, which);
                break;
            case 2:
                WallpaperDetailsActivity activity2 = ((OptionClickListener) target).activity;
                int which2 = activity2.whichWallpaper;
                WallpaperDetailsActivity.loadImage(activity2, which2);
                break;
            default:
                WallpaperDetailsActivity activity3 = ((OptionClickListener) target).activity;
                int which3 = activity3.whichWallpaper;
                WallpaperDetailsActivity.loadImage(activity3, which3);
        }

    }
}
