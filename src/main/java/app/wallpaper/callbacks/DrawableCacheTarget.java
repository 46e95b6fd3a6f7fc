package app.wallpaper.callbacks;

import android.graphics.drawable.Drawable;

import com.zennolix.app.arabic.wallpapers.Activitys.SplashActivity;

/**
 * Glide target used to preload drawables; only mode 0 keeps the result.
 */
public final class DrawableCacheTarget extends z1.b_2 {
    public final int mode;

    public DrawableCacheTarget(int mode) {
        this.mode = mode;
    }

    private final void applyError(Drawable drawable) {
    }

    private final void applyPlaceholder(Drawable drawable) {
    }

    private final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void j(Drawable drawable) {
        int mode = this.mode;
    }

    @Override
    public final void k(Object resource, A1.d_2 transition) {
        switch (this.mode) {
            case 0:
                Drawable drawable = (Drawable) resource;
                // Mode 0 appends to a shared static list, so the order follows completion order,
                // not request order.
                SplashActivity.cachedLists.add(drawable);
                return;
            case 1:
                Drawable ignored = (Drawable) resource;
                return;
            default:
                Drawable unused = (Drawable) resource;
        }
    }
}
