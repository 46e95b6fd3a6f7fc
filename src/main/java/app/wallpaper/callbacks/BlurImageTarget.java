package app.wallpaper.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;

/**
 * Glide target for the blur toggle; both modes store the bitmap on the activity and show it.
 */
public final class BlurImageTarget extends z1.b_2 {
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
    public final void j(Drawable drawable) {
        int mode = this.mode;
    }

    @Override
    public final void k(Object resource, A1.d_2 transition) {
        int mode = this.mode;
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
