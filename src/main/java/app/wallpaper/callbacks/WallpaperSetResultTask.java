package app.wallpaper.callbacks;

import android.widget.Toast;

import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;

/**
 * Reports the end of a wallpaper set. Kinds 0, 2 and 4 show a toast and hide the loading layout;
 * kinds 1 and 3 and any other kind post UiRunnable with 1, 2 or 3 to the UI thread. LoadCallback uses 0/1
 * for both screens, 2/3 for the lock screen and 4/5 for the system wallpaper.
 */
public final class WallpaperSetResultTask implements Runnable {
    public final WallpaperDetailsActivity activity;
    public final int kind;

    public WallpaperSetResultTask(WallpaperDetailsActivity wallpaperDetailsActivity, int i) {
        this.kind = i;
        this.activity = wallpaperDetailsActivity;
    }

    @Override
    public final void run() {
        WallpaperDetailsActivity wallpaperDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                // 0 is Toast.LENGTH_SHORT and 8 is View.GONE; the same string is shown for every
                // target.
                Toast.makeText(wallpaperDetailsActivity.getApplicationContext(), "" + wallpaperDetailsActivity.getResources().getString(2131952041), 0).show();
                wallpaperDetailsActivity.loadingLayout.setVisibility(8);
                return;
            case 1:
                wallpaperDetailsActivity.runOnUiThread(new UiRunnable(1, this));
                return;
            case 2:
                Toast.makeText(wallpaperDetailsActivity.getApplicationContext(), "" + wallpaperDetailsActivity.getResources().getString(2131952041), 0).show();
                wallpaperDetailsActivity.loadingLayout.setVisibility(8);
                return;
            case 3:
                wallpaperDetailsActivity.runOnUiThread(new UiRunnable(2, this));
                return;
            case 4:
                Toast.makeText(wallpaperDetailsActivity.getApplicationContext(), "" + wallpaperDetailsActivity.getResources().getString(2131952041), 0).show();
                wallpaperDetailsActivity.loadingLayout.setVisibility(8);
                return;
            default:
                wallpaperDetailsActivity.runOnUiThread(new UiRunnable(3, this));
                return;
        }
    }
}
