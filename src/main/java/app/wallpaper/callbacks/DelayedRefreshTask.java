/*
 * Runnable posted to the wallpaper list screen. Kind 0 reloads wallpapers through loadWallpapers,
 * and any other kind stops the swipe-refresh spinner. WallpaperCallback.onRefresh posts kind 0 one
 * second after clearing the list, so the reload starts from an empty adapter.
 */
package app.wallpaper.callbacks;

import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperActivity;

public final class DelayedRefreshTask implements Runnable {
    public final WallpaperActivity activity;
    public final int kind;

    public DelayedRefreshTask(WallpaperActivity wallpaperActivity, int kind) {
        this.kind = kind;
        this.activity = wallpaperActivity;
    }

    @Override
    public final void run() {
        WallpaperActivity wallpaperActivity = this.activity;
        switch (this.kind) {
            case 0:
                int limit = WallpaperActivity.DEFAULT_LIMIT;
                wallpaperActivity.loadWallpapers();
                break;
            default:
                wallpaperActivity.refreshLayout.setRefreshing(false);
                break;
        }
    }
}
