/*
 * Glide target for the wallpaper details screen whose handling of a loaded resource depends on the
 * kind given at construction. Kinds 0 and 1 treat the resource as a Bitmap and start Palette
 * generation, which runs asynchronously and reports to a PaletteListener tagged 12 or 13 that
 * holds this target. Any other kind treats the resource as a Drawable, makes the draggable
 * container visible, puts the drawable in its sticker view, and tints the sticker from the current
 * wallpaper's bgColor. The load-cleared callback changes nothing.
 */
package app.wallpaper.callbacks;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;
import com.zennolix.app.arabic.wallpapers.Utils.DraggableContainerView;

import java.util.concurrent.Executor;

import app.quote.Wallpaper;
import androidx.palette.graphics.Palette;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageCallback extends CustomTarget {
    public final int kind;
    public final WallpaperDetailsActivity activity;

    public ImageCallback(WallpaperDetailsActivity wallpaperDetailsActivity, int i) {
        this.kind = i;
        this.activity = wallpaperDetailsActivity;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        int currentKind = this.kind;
    }

    private void showFallback(Drawable drawable) {
    }

    private void showPlaceholder(Drawable drawable) {
    }

    private void showError(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        switch (this.kind) {
            case 0: {
                Bitmap[] bitmaps = new Bitmap[1];
                // The cast requires kinds 0 and 1 to be loaded as bitmaps; a Drawable resource
                // here throws ClassCastException.
                Palette.Builder builder = Palette.from((Bitmap) obj);
                AsyncTask
                        task = builder.generate(new PaletteListener(12, this));
                Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
                break;
            }
            case 1: {
                Bitmap[] bitmaps = new Bitmap[1];
                Palette.Builder builder = Palette.from((Bitmap) obj);
                AsyncTask
                        task = builder.generate(new PaletteListener(13, this));
                Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
                break;
            }
            default:
                // The default kind must be loaded as a Drawable, or this cast throws.
                Drawable drawable = (Drawable) obj;
                WallpaperDetailsActivity wallpaperDetailsActivity = this.activity;
                wallpaperDetailsActivity.draggableContainer.setVisibility(0);
                DraggableContainerView draggableContainerView = wallpaperDetailsActivity.draggableContainer;
                draggableContainerView.getStickerView().setImageDrawable(drawable);
                // An empty bgColor leaves the sticker untinted. Any other value must be in a form
                // Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
                // IllegalArgumentException.
                if (!((Wallpaper) wallpaperDetailsActivity.wallpapers.get(wallpaperDetailsActivity.position)).bgColor.equals("")) {
                    DraggableContainerView stickerContainer = wallpaperDetailsActivity.draggableContainer;
                    if (stickerContainer != null) {
                        stickerContainer.setStickerTint(Color.parseColor(((Wallpaper) wallpaperDetailsActivity.wallpapers.get(wallpaperDetailsActivity.position)).bgColor));
                    }
                }
                break;
        }
    }
}
