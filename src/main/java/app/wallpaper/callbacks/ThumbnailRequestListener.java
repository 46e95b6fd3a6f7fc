package app.wallpaper.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;

import app.quote.Wallpaper;
import config.Endpoints;
import engine.LoadError;
import requests.LoadListener;
import targets.RequestTarget;
import threads.ExecutorProvider;

/**
 * Hides the progress views when the image arrives, then requests the same full-size URL again
 * through a separate builder and delivers the result to DetailsCallback kind 2.
 */
public final class ThumbnailRequestListener implements LoadListener {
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

    @Override
    public final void onLoadFailed(LoadError error, RequestTarget target) {
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, RequestTarget target, int i) {
        Drawable resource = (Drawable) obj;
        layout.setVisibility(8);
        progress.setVisibility(8);
        ImagePagerAdapter imagePagerAdapter = holder;
        WallpaperDetailsActivity wallpaperDetailsActivity = (WallpaperDetailsActivity) imagePagerAdapter.activity;
        com.bumptech.glide.j gifRequestBuilder = com.bumptech.glide.b_2.e(imagePagerAdapter.context).g().D(Endpoints.baseUrl + "/images/" + ((Wallpaper) wallpaperDetailsActivity.wallpapers.get(position)).imageUpload);
        // directExecutor runs the callback on the thread that completes the load.
        gifRequestBuilder.A(new DetailsCallback(2, this), null, gifRequestBuilder, ExecutorProvider.directExecutor);
        // Returning false lets the resource still reach the request's own target.
        return false;
    }
}
