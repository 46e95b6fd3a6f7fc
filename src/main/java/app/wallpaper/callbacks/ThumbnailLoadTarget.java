/*
 * Glide target that starts a pager page's full image load once that page's first drawable is
 * ready. It builds the full-size request from Config.baseUrl and the wallpaper at position in the
 * details activity's list. A blurred load of url serves as the thumbnail, and a placeholder
 * drawable is shown until something arrives. The result is center-cropped into image, and an
 * ImageRequestListener tagged 2, which holds this target, observes the request. The drawable
 * passed to onResourceReady is not put into any view.
 */
package app.wallpaper.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zennolix.app.arabic.wallpapers.Activitys.MyApplication;
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;

import app.wallpapers.adapter.ImageRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import config.Config;
import jp.wasabeef.glide.transformations.BlurTransformation;
import app.ui.ApiUrls;

public final class ThumbnailLoadTarget extends CustomTarget<Drawable> {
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

    /** The pager adapter under the name DetailsCallback reads. */
    public ImagePagerAdapter getDetails() {
        return holder;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition transition) {
        Drawable resource = (Drawable) obj;
        ImagePagerAdapter imagePagerAdapter = holder;
        // The full image path is imageUpload appended after "/images/" on Config.baseUrl.
        RequestBuilder fullRequest = Glide.with(imagePagerAdapter.context).load(Config.baseUrl + "/images/" + ((WallpaperDetailsActivity) imagePagerAdapter.activity).wallpapers.get(position).imageUpload);
        // Glide.with on the application instance ties this thumbnail request to the application's
        // lifecycle rather than to the adapter's context.
        RequestBuilder blurredThumbnail = Glide.with(MyApplication.instance).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 15)));
        DrawableTransitionOptions transitionSettings = new DrawableTransitionOptions();
        // With cross-fade disabled, the incoming image fades in on top of the thumbnail while the
        // thumbnail stays fully drawn, instead of the two fading against each other.
        transitionSettings.crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(false));
        ((RequestBuilder) ((RequestBuilder) fullRequest.thumbnail(blurredThumbnail.transition(transitionSettings)).placeholder(ApiUrls.INSTANCE.loadDrawable(imagePagerAdapter.context, 2131231175))).centerCrop()).listener(new ImageRequestListener(2, this)).into(image);
    }
}
