/*
 * Handles taps on the blur control of one wallpaper page, cycling through three states kept on
 * WallpaperDetailsActivity, so blurStep and secondBlurShown are shared by every page's listener.
 * Starting from blurStep 0 and secondBlurShown false, the first tap loads with the BLUR_R/BLUR_S
 * settings, the second with BLUR_R_2/BLUR_S_2, and the third reloads with no transformation.
 * Blurred results go to BlurImageTarget, while the plain reload goes straight into the ImageView
 * with PreviewLoadListener attached.
 */
package app.wallpaper.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.zennolix.app.arabic.wallpapers.Activitys.MyApplication;
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;

import config.Config;

public final class BlurToggleClickListener implements View.OnClickListener {
    public final ImagePagerAdapter host;
    public final int position;
    public final ImageView imageView;

    public BlurToggleClickListener(ImagePagerAdapter host, int position, ImageView imageView) {
        this.host = host;
        this.position = position;
        this.imageView = imageView;
    }

    /** The pager adapter under the name DetailsCallback reads. */
    public ImagePagerAdapter getDetails() {
        return host;
    }

    // Cycles through the two blur settings and back to the unblurred image
    @Override
    public final void onClick(View view) {
        WallpaperDetailsActivity activity = (WallpaperDetailsActivity) host.activity;
        // With the second blur showing, this click goes back to the unblurred image and the cycle
        // starts again at blurStep 0.
        if (activity.secondBlurShown) {
            activity.secondBlurShown = false;
            // The source follows showingBlurImage, which WallpaperToggleClickListener flips:
            // blurPath when true, imageUpload otherwise, both under Config.baseUrl followed by
            // /images/.
            String url = activity.showingBlurImage ? Config.baseUrl + "/images/" + activity.wallpapers.get(position).blurPath : Config.baseUrl + "/images/" + activity.wallpapers.get(position).imageUpload;
            RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(MyApplication.instance)
                    .load(url)
                    .centerCrop()).dontAnimate();
            // This reload uses the application context rather than the adapter's context; once it
            // is ready PreviewLoadListener starts a further bitmap load of the same url.
            request.listener(new PreviewLoadListener(this, url)).into(imageView);
        } else {
            String url = activity.showingBlurImage ? Config.baseUrl + "/images/" + activity.wallpapers.get(position).blurPath : Config.baseUrl + "/images/" + activity.wallpapers.get(position).imageUpload;
            // blurStep 0 applies the BLUR_R/BLUR_S settings; 1 applies the BLUR_R_2/BLUR_S_2
            // settings and resets the cycle for the next click.
            if (activity.blurStep == 0) {
                activity.blurStep = 1;
                // Radius and sampling are read from the activity's preferences at every tap, so
                // changed settings take effect on the next blurred load.
                RequestBuilder request = Glide.with(host.context).asBitmap()
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(activity.preferences.getInt("BLUR_R"), activity.preferences.getInt("BLUR_S"))));
                // BlurImageTarget treats mode 0 and mode 1 alike, so the mode only records which
                // step started the load.
                request.into(new BlurImageTarget(this, 0));
            } else {
                activity.secondBlurShown = true;
                activity.blurStep = 0;
                RequestBuilder request = Glide.with(host.context).asBitmap()
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(activity.preferences.getInt("BLUR_R_2"), activity.preferences.getInt("BLUR_S_2"))));
                request.into(new BlurImageTarget(this, 1));
            }
        }
    }
}
