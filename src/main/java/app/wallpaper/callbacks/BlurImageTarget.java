/*
 * Receives a blurred bitmap from a Glide load started by BlurToggleClickListener and shows it: the
 * bitmap becomes the details activity's wallpaperBitmap and is set on the listener's ImageView.
 * Both mode values do the same work, and clearing the load leaves the view untouched.
 */
package app.wallpaper.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;

public final class BlurImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final int mode;

    public final BlurToggleClickListener parent;

    public BlurImageTarget(BlurToggleClickListener parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    private final void applyError(Drawable drawable) {
    }

    private final void applyPlaceholder(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        int mode = this.mode;
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        int mode = this.mode;
        // The cast relies on the load being started with asBitmap, as BlurToggleClickListener
        // does; any other resource type throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        BlurToggleClickListener listener;
        switch (mode) {
            case 0:
                listener = this.parent;
                ((WallpaperDetailsActivity) listener.host.activity).wallpaperBitmap = bitmap;
                listener.imageView.setImageBitmap(bitmap);
                return;
            default:
                listener = this.parent;
                ((WallpaperDetailsActivity) listener.host.activity).wallpaperBitmap = bitmap;
                listener.imageView.setImageBitmap(bitmap);
        }
    }
}
