/*
 * Glide listener attached to the unblurred reload in BlurToggleClickListener: once that image is
 * ready it starts a second load of the same url as a bitmap into DetailsCallback with mode 3,
 * passing itself along so the toggle is reachable through getPreview.
 */
package app.wallpaper.callbacks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class PreviewLoadListener implements com.bumptech.glide.request.RequestListener {
    public final BlurToggleClickListener holder;
    public final String url;

    public PreviewLoadListener(BlurToggleClickListener holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    /** The blur toggle under the name DetailsCallback reads. */
    public BlurToggleClickListener getPreview() {
        return holder;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException exception, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide and the target, and no follow-up load
        // is started.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        RequestBuilder request = Glide.with(this.holder.host.context).asBitmap().load(this.url);
        request.into(new DetailsCallback(3, this));
        // Returning false lets Glide still put the loaded image into the original ImageView
        // target.
        return false;
    }
}
