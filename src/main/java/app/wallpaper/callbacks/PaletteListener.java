package app.wallpaper.callbacks;

import android.content.Context;
import android.graphics.Color;

import androidx.palette.graphics.Palette;

import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;

import app.adcallback.AdCallback;
import app.adquery.QueryCallback;

/**
 * Lambdas whose kind picks the body and z holds what each captured. 12 and 13 take the details
 * thumbnail's palette (z: ImageCallback) and colour the screen with it; 14 carries the click
 * listener that opened the sticker sheet (z: WallpaperDetailsClickListener) to DetailsCallback.
 */
public final class PaletteListener implements Palette.PaletteAsyncListener {
    public final int kind;
    public final Object z;

    public PaletteListener(int kind, Object z) {
        this.kind = kind;
        this.z = z;
    }

    // The record has no colour: the thumbnail's dominant colour becomes the background, and the
    // status bar takes it 30 % darker, as for a record's own colour.
    @Override
    public void onGenerated(Palette palette) {
        // z must be an ImageCallback here; kind is not checked before the cast.
        WallpaperDetailsActivity activity = ((ImageCallback) z).activity;
        // A finishing activity is left as it is, and a null palette keeps the current colours.
        if (palette == null || activity.isFinishing()) {
            return;
        }
        // The current background colour is the fallback when the palette has no dominant swatch.
        int color = palette.getDominantColor(activity.getBackgroundColor());
        activity.setBackgroundColor(color);
        // An alpha of 76 out of 255 is about 30 % black blended over the colour.
        activity.getWindow().setStatusBarColor(WallpaperDetailsActivity.blendColors(color, Color.argb(76, 0, 0, 0)));
        activity.getBackgroundLayout().setBackgroundColor(color);
    }

    // Ad signal query of the merged ad-library code in app/tasks2, which no job reaches.
    public static void b(Context context, AdCallback callback, QueryCallback query) {
    }
}
