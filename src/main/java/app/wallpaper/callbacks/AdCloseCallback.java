/*
 * Reacts to a full-screen ad being dismissed on the wallpaper details screen, choosing its action
 * by the kind given at construction. Kind 0 shows the options dialog. Any other kind acts only
 * when the current wallpaper's type is "image": it shows the loading layout, then either captures
 * the screen or shows the background, depending on whether the draggable container is visible.
 * Both paths set the activity's preloadedAd to null.
 */
package app.wallpaper.callbacks;

import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;

import ads.AdDismissCallback;
import app.quote.Wallpaper;

public final class AdCloseCallback extends AdDismissCallback {
    public final int kind;
    public final WallpaperDetailsActivity activity;

    public AdCloseCallback(WallpaperDetailsActivity wallpaperDetailsActivity, int i) {
        this.kind = i;
        this.activity = wallpaperDetailsActivity;
    }

    @Override
    public final void onDismissed() {
        switch (kind) {
            case 0:
                WallpaperDetailsActivity wallpaperDetailsActivity = this.activity;
                wallpaperDetailsActivity.showOptionsDialog();
                wallpaperDetailsActivity.preloadedAd = null;
                break;
            default:
                WallpaperDetailsActivity detailsActivity = this.activity;
                // The wallpaper at position must have a non-null type, or equals throws.
                // Visibility 0 is View.VISIBLE.
                if (((Wallpaper) detailsActivity.wallpapers.get(detailsActivity.position)).type.equals("image")) {
                    detailsActivity.loadingLayout.setVisibility(0);
                    if (detailsActivity.draggableContainer.getVisibility() == 0) {
                        WallpaperDetailsActivity.captureScreen(detailsActivity);
                    } else {
                        detailsActivity.showBackground();
                    }
                }
                // preloadedAd is cleared whatever the wallpaper type.
                detailsActivity.preloadedAd = null;
                break;
        }
    }
}
