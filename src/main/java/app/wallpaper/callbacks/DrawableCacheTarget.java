/*
 * Glide target that appends each loaded Drawable to the static SplashActivity.cachedLists when
 * mode is 0 and keeps nothing for other modes. Because the list is static, entries outlive any
 * single activity, and loading the same image twice adds it twice.
 */
package app.wallpaper.callbacks;

import android.graphics.drawable.Drawable;

import com.zennolix.app.arabic.wallpapers.Activitys.SplashActivity;

public final class DrawableCacheTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final int mode;

    public DrawableCacheTarget(int mode) {
        this.mode = mode;
    }

    private final void applyError(Drawable drawable) {
    }

    private final void applyPlaceholder(Drawable drawable) {
    }

    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        int mode = this.mode;
    }

    @Override
    public final void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition transition) {
        switch (this.mode) {
            case 0:
                Drawable drawable = (Drawable) resource;
                SplashActivity.cachedLists.add(drawable);
                return;
            case 1:
                // Modes other than 0 still run the load, but the result is dropped here.
                Drawable ignored = (Drawable) resource;
                return;
            default:
                Drawable unused = (Drawable) resource;
        }
    }
}
