/*
 * Receives a bitmap from a load started by WallpaperToggleClickListener and updates the details
 * screen: it stores the bitmap as the activity's wallpaperBitmap, shows it in the listener's
 * ImageView, hides the listener's layout and progress bar, and recolors the draggable container.
 * Mode 0 follows the unblurred image and mode 1 the blurred one, and the two differ only in the
 * color applied. The wallpaper checked for the color is the one at the activity's position, not at
 * the listener's own position field.
 */
package app.wallpaper.callbacks;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;
import com.zennolix.app.arabic.wallpapers.Utils.DraggableContainerView;

import app.quote.Wallpaper;

public final class WallpaperImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final int mode;

    public final WallpaperToggleClickListener parent;

    public WallpaperImageTarget(WallpaperToggleClickListener parent, int mode) {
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
        Bitmap bitmap = (Bitmap) resource;
        WallpaperToggleClickListener listener;
        WallpaperDetailsActivity activity;
        Wallpaper wallpaper;
        // Mode 0 passes the wallpaper's color to the container, other modes pass white
        switch (mode) {
            case 0:
                listener = this.parent;
                activity = (WallpaperDetailsActivity) listener.host.activity;
                activity.wallpaperBitmap = bitmap;
                listener.imageView.setImageBitmap(bitmap);
                // 8 is View.GONE, so the layout and progress indicator disappear only once a
                // bitmap has arrived.
                listener.layout.setVisibility(8);
                listener.progressIndicator.setVisibility(8);
                activity = (WallpaperDetailsActivity) listener.host.activity;
                wallpaper = (Wallpaper) activity.wallpapers.get(activity.position);
                // An empty colorHex skips recoloring; otherwise Color.parseColor must accept it,
                // e.g. "#FF8800", or it throws IllegalArgumentException. A null draggableContainer
                // also skips the step.
                if (!wallpaper.colorHex.equals("")) {
                    activity = (WallpaperDetailsActivity) listener.host.activity;
                    wallpaper = (Wallpaper) activity.wallpapers.get(activity.position);
                    DraggableContainerView container = activity.draggableContainer;
                    if (container != null) {
                        container.applyColor(Color.parseColor(wallpaper.colorHex));
                    }
                }

                return;
            default:
                listener = this.parent;
                listener.imageView.setImageBitmap(bitmap);
                WallpaperDetailsActivity detailsActivity = (WallpaperDetailsActivity) listener.host.activity;
                detailsActivity.wallpaperBitmap = bitmap;
                listener.layout.setVisibility(8);
                listener.progressIndicator.setVisibility(8);
                activity = (WallpaperDetailsActivity) listener.host.activity;
                wallpaper = (Wallpaper) activity.wallpapers.get(activity.position);
                if (!wallpaper.colorHex.equals("")) {
                    activity = (WallpaperDetailsActivity) listener.host.activity;
                    DraggableContainerView container = activity.draggableContainer;
                    if (container != null) {
                        // -1 is the ARGB int 0xFFFFFFFF, opaque white, applied for any non-empty
                        // colorHex without parsing the hex value.
                        container.applyColor(-1);
                    }
                }
        }
    }
}
