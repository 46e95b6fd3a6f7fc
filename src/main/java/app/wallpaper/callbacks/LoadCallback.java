/*
 * Builds a screen-sized bitmap from the wallpaper details screen and installs it through
 * WallpaperManager on the home screen, the lock screen or both, then reports the result with
 * WallpaperSetResultTask. When the draggable content is visible and has a nonzero size, the source
 * is that content drawn onto a canvas sized from the preview view and fitted by fitToBackground.
 * Otherwise the source is the activity's wallpaperBitmap, or the bitmap Glide delivered if that
 * field is null. The source is scaled to cover the screen, center-cropped to screenHelper's size,
 * and rescaled to the display metrics. Mode 1 sets the home screen, mode 2 the lock screen and
 * mode 3 both; any other mode installs nothing.
 */
package app.wallpaper.callbacks;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;

import java.io.IOException;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class LoadCallback extends CustomTarget<Bitmap> {
    public final int mode;
    public final WallpaperDetailsActivity activity;

    public LoadCallback(WallpaperDetailsActivity wallpaperDetailsActivity, int i) {
        this.activity = wallpaperDetailsActivity;
        this.mode = i;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    @Override
    public void onResourceReady(Bitmap obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        WallpaperDetailsActivity wallpaperDetailsActivity = this.activity;
        Bitmap wallpaperBitmap = bitmap;
        // Visibility 0 is View.VISIBLE. A zero width or height would make Bitmap.createBitmap
        // throw, which is why both sizes are checked.
        if (wallpaperDetailsActivity.draggableContainer.content.getVisibility() == 0 && wallpaperDetailsActivity.draggableContainer.content.getWidth() > 0 && wallpaperDetailsActivity.draggableContainer.content.getHeight() > 0) {
            View view = wallpaperDetailsActivity.draggableContainer.content;

            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            // View.draw renders the content without the view's own position or scale, so its
            // placement is applied by drawBitmap below.
            view.draw(new Canvas(createBitmap));

            View previewView = wallpaperDetailsActivity.previewView;
            previewView.setDrawingCacheEnabled(true);
            // Only the width and height of this snapshot are used, as the size of the blank canvas
            // below.
            Bitmap wallpaperBitmap2 = Bitmap.createBitmap(previewView.getDrawingCache(true));
            previewView.setDrawingCacheEnabled(false);

            // A new ARGB_8888 bitmap starts fully transparent, so any area the content does not
            // cover stays transparent.
            Bitmap screenCache = Bitmap.createBitmap(wallpaperBitmap2.getWidth(), wallpaperBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screenCache);

            float scale = wallpaperDetailsActivity.draggableContainer.content.getScaleX();
            // The offset is the view's X or Y multiplied by scaleX and truncated to int. For
            // example, scale 1.5 and x 40 place the content's left edge at 60. The content bitmap
            // itself is drawn unscaled.
            canvas.drawBitmap(createBitmap, (int) (scale * wallpaperDetailsActivity.draggableContainer.content.getX()), (int) (scale * wallpaperDetailsActivity.draggableContainer.content.getY()), null);
            Bitmap fittoWallpaper = wallpaperDetailsActivity.fitToBackground(screenCache);
            wallpaperBitmap = fittoWallpaper;
        } else {
            Bitmap b = wallpaperDetailsActivity.wallpaperBitmap;
            if (b != null) {
                wallpaperBitmap = b;
            }
        }
        float bitmap_width = wallpaperBitmap.getWidth();
        float bitmap_height = wallpaperBitmap.getHeight();
        float width = wallpaperDetailsActivity.screenHelper.screenWidth();
        float height = wallpaperDetailsActivity.screenHelper.screenHeight();
        Log.i("TAG", "bitmap_width " + bitmap_width);
        Log.i("TAG", "bitmap_height " + bitmap_height);
        float bitmap_ratio = bitmap_width / bitmap_height;
        float screen_ratio = width / height;
        Log.i("TAG", "bitmap_ratio " + bitmap_ratio);
        Log.i("TAG", "screen_ratio " + screen_ratio);
        // Scale so the bitmap covers the whole screen, keeping its aspect ratio
        int newWidth;
        int newHeight;
        // Example: a 1000x2000 bitmap has ratio 0.5, and a 1080x1920 screen has ratio 0.5625, so
        // the first branch is taken: newWidth is 1080 and newHeight is 2160. A 1000x1000 bitmap
        // (ratio 1.0) takes the else branch instead: newHeight 1920, newWidth 1920.
        if (screen_ratio > bitmap_ratio) {
            newWidth = (int) width;
            newHeight = (int) (newWidth / bitmap_ratio);
        } else {
            newHeight = (int) height;
            newWidth = (int) (newHeight * bitmap_ratio);
        }

        Bitmap finalBitmap = Bitmap.createScaledBitmap(wallpaperBitmap, newWidth, newHeight, true);
        Log.i("TAG", "screenWidth " + width);
        Log.i("TAG", "screenHeight " + height);
        Log.i("TAG", "bitmapNewWidth " + newWidth);
        Log.i("TAG", "bitmapNewHeight " + newHeight);
        // The gaps center the crop. Continuing the 1080x2160 example on a 1080x1920 screen gives x
        // 0 and y 120, so 120 pixels are cut from the top and from the bottom.
        int x = (int) ((newWidth - width) / 2.0f);
        int y = (int) ((newHeight - height) / 2.0f);
        Log.i("TAG", "bitmapGapX " + x);
        Log.i("TAG", "bitmapGapY " + y);
        // The crop must fit inside finalBitmap: x plus screenWidth() must not exceed newWidth and y
        // plus screenHeight() must not exceed newHeight, or createBitmap throws.
        Bitmap finalBitmap2 = Bitmap.createBitmap(finalBitmap, x, y, wallpaperDetailsActivity.screenHelper.screenWidth(), wallpaperDetailsActivity.screenHelper.screenHeight());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wallpaperDetailsActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The crop is rescaled to the display's pixel size from DisplayMetrics, which can differ
        // from screenWidth() and screenHeight().
        Bitmap finalBitmap3 = Bitmap.createScaledBitmap(finalBitmap2, displayMetrics.widthPixels, displayMetrics.heightPixels, true);

        // Modes 1 to 3 rescale to the same display size that finalBitmap3 already has. They differ
        // only in the flag passed to setBitmap and in the result kind posted.
        if (this.mode == 1) {
            DisplayMetrics targetMetrics = new DisplayMetrics();
            wallpaperDetailsActivity.getWindowManager().getDefaultDisplay().getMetrics(targetMetrics);
            int screenHeight = targetMetrics.heightPixels;
            int screenWidth = targetMetrics.widthPixels;
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(finalBitmap3, screenWidth, screenHeight, true);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(wallpaperDetailsActivity);
            wallpaperManager.setWallpaperOffsetSteps((float) 1, (float) 1);
            wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);
            try {
                // A null crop hint uses the whole bitmap and true allows backup. Flag 1 is
                // WallpaperManager.FLAG_SYSTEM, the home screen.
                wallpaperManager.setBitmap(scaledBitmap, null, true, 1);
                // Above API 30, the even result kind runs on the UI thread at once and shows the
                // toast. Otherwise, new Handler() binds to the calling thread's looper, and after
                // 3000 ms the odd kind reposts through UiRunnable.
                if (Build.VERSION.SDK_INT > 30) {
                    wallpaperDetailsActivity.runOnUiThread(new WallpaperSetResultTask(wallpaperDetailsActivity, 4));
                } else {
                    new Handler().postDelayed(new WallpaperSetResultTask(wallpaperDetailsActivity, 5), 3000);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (this.mode == 2) {
            DisplayMetrics targetMetrics = new DisplayMetrics();
            wallpaperDetailsActivity.getWindowManager().getDefaultDisplay().getMetrics(targetMetrics);
            int screenHeight = targetMetrics.heightPixels;
            int screenWidth = targetMetrics.widthPixels;
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(finalBitmap3, screenWidth, screenHeight, true);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(wallpaperDetailsActivity);
            wallpaperManager.setWallpaperOffsetSteps((float) 1, (float) 1);
            wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);
            try {
                // Flag 2 is WallpaperManager.FLAG_LOCK, the lock screen only.
                wallpaperManager.setBitmap(scaledBitmap, null, true, 2);
                if (Build.VERSION.SDK_INT > 30) {
                    wallpaperDetailsActivity.runOnUiThread(new WallpaperSetResultTask(wallpaperDetailsActivity, 2));
                } else {
                    new Handler().postDelayed(new WallpaperSetResultTask(wallpaperDetailsActivity, 3), 3000);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (this.mode == 3) {
            DisplayMetrics targetMetrics = new DisplayMetrics();
            wallpaperDetailsActivity.getWindowManager().getDefaultDisplay().getMetrics(targetMetrics);
            int screenHeight = targetMetrics.heightPixels;
            int screenWidth = targetMetrics.widthPixels;
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(finalBitmap3, screenWidth, screenHeight, true);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(wallpaperDetailsActivity);
            wallpaperManager.setWallpaperOffsetSteps((float) 1, (float) 1);
            wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);
            try {
                // Mode 3 writes the same bitmap twice, home screen first. If the first call
                // throws, the lock screen is not set either.
                wallpaperManager.setBitmap(scaledBitmap, null, true, 1);
                wallpaperManager.setBitmap(scaledBitmap, null, true, 2);
                if (Build.VERSION.SDK_INT > 30) {
                    wallpaperDetailsActivity.runOnUiThread(new WallpaperSetResultTask(wallpaperDetailsActivity, 0));
                } else {
                    new Handler().postDelayed(new WallpaperSetResultTask(wallpaperDetailsActivity, 1), 3000);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }
}
