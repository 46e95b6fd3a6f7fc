package app.wallpaper.callbacks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Request listener that, once the preview has loaded, starts a second load of the same URL as a
 * bitmap.
 */
public final class PreviewLoadListener implements y1.g_2 {
    public final BlurToggleClickListener holder;
    public final String url;

    public PreviewLoadListener(BlurToggleClickListener holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public final void h(j1.v_2 exception, z1.e_2 target) {
    }

    @Override
    public final boolean m(Object resource, Object model, z1.e_2 target, int dataSource) {
        RequestBuilder request = Glide.with(this.holder.host.context).g().load(this.url);
        request.A(new DetailsCallback(3, this), null, request, C1.g_2.a);
        // Returning false lets Glide still deliver the preview to its own target.
        return false;
    }
}
