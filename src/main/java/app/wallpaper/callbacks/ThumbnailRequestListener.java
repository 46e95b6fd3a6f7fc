/*
 * Glide listener for a pager page's image request. On success it hides the page's loading layout
 * and progress indicator, then loads the same wallpaper's full image again, this time as a Bitmap,
 * into a DetailsCallback tagged 2 that holds this listener. A failed load changes nothing here.
 */
package app.wallpaper.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;

import config.Config;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Executors;

public final class ThumbnailRequestListener implements RequestListener<Drawable> {
    public final ImagePagerAdapter holder;
    public final RelativeLayout layout;
    public final LinearProgressIndicator progress;
    public final int position;

    public ThumbnailRequestListener(ImagePagerAdapter holder, RelativeLayout layout, LinearProgressIndicator progress, int position) {
        this.holder = holder;
        this.layout = layout;
        this.progress = progress;
        this.position = position;
    }

    /** The pager adapter under the name DetailsCallback reads. */
    public ImagePagerAdapter getDetails() {
        return holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide continue its normal failure handling on the target, such as
        // showing an error drawable.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable) obj;
        // Visibility 8 is View.GONE, so the layout and indicator also stop taking up space.
        layout.setVisibility(8);
        progress.setVisibility(8);
        ImagePagerAdapter imagePagerAdapter = holder;
        WallpaperDetailsActivity wallpaperDetailsActivity = (WallpaperDetailsActivity) imagePagerAdapter.activity;
        com.bumptech.glide.RequestBuilder bitmapRequest = com.bumptech.glide.Glide.with(imagePagerAdapter.context).asBitmap().load(Config.baseUrl + "/images/" + wallpaperDetailsActivity.wallpapers.get(position).imageUpload);
        // directExecutor delivers the bitmap on the thread that finishes the load instead of
        // posting it to the main thread. The null argument adds no extra RequestListener.
        bitmapRequest.into(new DetailsCallback(2, this), null, Executors.directExecutor());
        // Returning false lets Glide still hand the drawable to the page's original target.
        return false;
    }
}
