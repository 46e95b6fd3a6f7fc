/*
 * Handles taps that switch one wallpaper page between its unblurred file, imageUpload, and its
 * blurred file, blurPath. Each tap flips showingBlurImage on the details activity and loads the
 * newly chosen file into WallpaperImageTarget, which shows it and hides the progress bar. A second
 * load then goes to LoadCallback for the activity's current position, choosing its file from that
 * position's blurFlag and the flipped flag.
 */
package app.wallpaper.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zennolix.app.arabic.wallpapers.Activitys.MyApplication;
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperDetailsActivity;

import config.Config;

public final class WallpaperToggleClickListener implements View.OnClickListener {
    public final ImagePagerAdapter host;
    public final int position;
    public final ImageView imageView;
    public final RelativeLayout layout;
    public final LinearProgressIndicator progressIndicator;

    public WallpaperToggleClickListener(ImagePagerAdapter host, int position, ImageView imageView, RelativeLayout layout, LinearProgressIndicator progressIndicator) {
        this.host = host;
        this.position = position;
        this.imageView = imageView;
        this.layout = layout;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public final void onClick(View view) {
        // showingBlurImage records which variant is showing: true means blurred. Each branch flips it
        // before starting the load.
        if (((WallpaperDetailsActivity) host.activity).showingBlurImage) {
            ((WallpaperDetailsActivity) host.activity).showingBlurImage = false;
            Glide.with(host.context).asBitmap()
                    .load(Config.baseUrl + "/images/" + ((WallpaperDetailsActivity) host.activity).wallpapers.get(position).imageUpload).into(new WallpaperImageTarget(this, 0));
        } else {
            // The progress indicator is made visible only when switching to the blurred image,
            // while WallpaperImageTarget hides it in both modes.
            progressIndicator.setVisibility(View.VISIBLE);
            ((WallpaperDetailsActivity) host.activity).showingBlurImage = true;
            Glide.with(host.context).asBitmap()
                    .load(Config.baseUrl + "/images/" + ((WallpaperDetailsActivity) host.activity).wallpapers.get(position).blurPath).into(new WallpaperImageTarget(this, 1));
        }
        // This check runs after the flip, so it sees the new showingBlurImage, and it uses the
        // activity's position rather than this listener's position field.
        WallpaperDetailsActivity wallpaperDetailsActivity = (WallpaperDetailsActivity) host.activity;
        // blurPath is chosen only when blurFlag is the string "0" and the blurred variant is now
        // showing; e.g. blurFlag "1" with showingBlurImage true still loads imageUpload.
        if (wallpaperDetailsActivity.wallpapers.get(wallpaperDetailsActivity.position).blurFlag.equals("0") && wallpaperDetailsActivity.showingBlurImage) {
            Glide.with(MyApplication.instance).asBitmap().load(Config.baseUrl + "/images/" + wallpaperDetailsActivity.wallpapers.get(wallpaperDetailsActivity.position).blurPath).into(new LoadCallback(wallpaperDetailsActivity, 0));
        } else {
            Glide.with(MyApplication.instance).asBitmap().load(Config.baseUrl + "/images/" + wallpaperDetailsActivity.wallpapers.get(wallpaperDetailsActivity.position).imageUpload).into(new LoadCallback(wallpaperDetailsActivity, 0));
        }
    }
}
