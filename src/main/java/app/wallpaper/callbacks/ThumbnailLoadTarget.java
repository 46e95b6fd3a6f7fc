package app.wallpaper.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zennolix.app.arabic.wallpapers.Activitys.MyApplication;
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;

import app.quote.Wallpaper;
import app.wallpapers.adapter.ImageRequestListener;
import common.Factory;
import config.Endpoints;
import effects.BlurEffect;
import app.ui.ApiUrls;
import options.TransitionSettings;
import requests.ImageOptions;
import targets.LoadTarget;
import transitions.ResourceTransition;

/**
 * Fires once the thumbnail at url is ready, then starts the full-size request for the wallpaper at
 * position. That entry must still exist in wallpapers, or get throws IndexOutOfBoundsException.
 */
public final class ThumbnailLoadTarget extends LoadTarget {
    public final ImagePagerAdapter holder;
    public final int position;
    public final String url;
    public final RelativeLayout layout;
    public final LinearProgressIndicator progress;
    public final ImageView image;

    public ThumbnailLoadTarget(ImagePagerAdapter holder, int position, String url, RelativeLayout layout, LinearProgressIndicator progress, ImageView image) {
        super();
        this.holder = holder;
        this.position = position;
        this.url = url;
        this.layout = layout;
        this.progress = progress;
        this.image = image;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, ResourceTransition transition) {
        Drawable resource = (Drawable) obj;
        ImagePagerAdapter imagePagerAdapter = holder;
        // The full image path is imageUpload appended after "/images/" on Endpoints.baseUrl.
        com.bumptech.glide.j fullRequest = com.bumptech.glide.b_2.e(imagePagerAdapter.context).m(Endpoints.baseUrl + "/images/" + ((Wallpaper) ((WallpaperDetailsActivity) imagePagerAdapter.activity).wallpapers.get(position)).imageUpload);
        // The blurred copy of the same thumbnail url is built from MyApplication.instance rather
        // than from the adapter's context.
        com.bumptech.glide.j blurredThumbnail = com.bumptech.glide.b_2.e(MyApplication.instance).m(url).a(ImageOptions.transform(new BlurEffect(5, 15)));
        TransitionSettings transitionSettings = new TransitionSettings();
        // The finished request reports to ImageRequestListener kind 2 and loads into image; the
        // resource delivered to this method is not used.
        transitionSettings.factory = new Factory(1, false);
        ((com.bumptech.glide.j) ((com.bumptech.glide.j) fullRequest.E(blurredThumbnail.F(transitionSettings)).k(ApiUrls.loadDrawable(imagePagerAdapter.context, 2131231175))).b()).C(new ImageRequestListener(2, this)).B(image);
    }
}
