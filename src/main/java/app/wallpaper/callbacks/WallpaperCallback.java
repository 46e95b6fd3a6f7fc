/*
 * Volley response listener, error listener and swipe-refresh listener for the wallpaper list
 * screen, choosing behaviour by the kind given at construction. A pull to refresh hides the empty
 * view, clears the list, and reloads after one second through DelayedRefreshTask. Kind 2 responses
 * start loading wallpapers and retitle the screen from the matching category. Kind 4 responses
 * append wallpapers parsed from one JSON page. Any other response is handed to CategoryPageTask
 * after one second. On error, kind 0 shows a retry snackbar, kind 3 starts loading wallpapers, and
 * other kinds only end the loading state.
 */
package app.wallpaper.callbacks;

import android.os.Handler;

import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.material.snackbar.Snackbar;
import app.quote.Wallpaper;
import listeners.RetryClickListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class WallpaperCallback implements Response.Listener, SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener {
    public final WallpaperActivity activity;
    public final int kind;

    public WallpaperCallback(WallpaperActivity wallpaperActivity, int kind) {
        this.kind = kind;
        this.activity = wallpaperActivity;
    }

    @Override
    public void onRefresh() {
        WallpaperActivity wallpaperActivity = this.activity;
        wallpaperActivity.emptyView.setVisibility(8);
        // The list is cleared and the adapter notified before the delayed reload, so the old items
        // disappear at once rather than after the one-second wait.
        wallpaperActivity.wallpapers.clear();
        wallpaperActivity.adapter.notifyDataSetChanged();
        new Handler().postDelayed(new DelayedRefreshTask(wallpaperActivity, 0), 1000);
    }

    @Override
    public void onResponse(Object obj) {
        WallpaperActivity wallpaperActivity = this.activity;
        switch (this.kind) {
            case 2:
                JSONArray categories = (JSONArray) obj;
                int categoryLimit = WallpaperActivity.DEFAULT_LIMIT;
                // loadWallpapers is called before the category loop; the loop itself changes only
                // the screen title.
                wallpaperActivity.loadWallpapers();
                for (int i = 0; i < categories.length(); i++) {
                    try {
                        JSONObject category = categories.getJSONObject(i);
                        String categoryId = category.getString("category_id");
                        String categoryName = category.getString("category_name");
                        String categoryNameAr = category.getString("category_name_ar");
                        // Every category is scanned with no break, so if two entries share the id,
                        // the last one's name wins. An entry with a missing key is printed and
                        // skipped.
                        if (categoryId.equals(wallpaperActivity.categoryId)) {
                            // When this string resource reads "ar", the Arabic category name is
                            // used; for any other value, the default name is used.
                            if (wallpaperActivity.getResources().getString(2131951803).equals("ar")) {
                                wallpaperActivity.setTitle(categoryNameAr);
                            } else {
                                wallpaperActivity.setTitle(categoryName);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 4:
                JSONArray items = (JSONArray) obj;
                int pageLimit = WallpaperActivity.DEFAULT_LIMIT;
                // The indicator is hidden and isReady set to true before the result is inspected,
                // so this also happens for an empty page.
                wallpaperActivity.showLoading(false);
                wallpaperActivity.isReady = true;
                if (items.length() <= 0) {
                    wallpaperActivity.emptyView.setVisibility(0);
                } else {
                    for (int i = 0; i < items.length(); i++) {
                        try {
                            JSONObject item = items.getJSONObject(i);
                            // Each item overwrites pageNo, so after the loop it holds the "no" of
                            // the last item that has one. For example, items numbered 41 to 60
                            // leave pageNo as "60".
                            wallpaperActivity.pageNo = item.getString("no");
                            String imageId = item.getString("image_id");
                            String imageUpload = item.getString("image_upload");
                            String imageName = item.getString("image_name");
                            String type = item.getString("type");
                            String prime = item.getString("prime");
                            String author = item.getString("author");
                            String authorLink = item.getString("author_link");
                            String categoryId = item.getString("category_id");
                            String categoryName = item.getString("category_name");
                            String pngStatus = item.getString("png_status");
                            String pngImages = item.getString("png_images");
                            String mode = item.getString("mode");
                            String modeImage = item.getString("mode_image");
                            String thum = item.getString("thum");
                            String thumStatus = item.getString("thum_status");
                            String color = item.getString("color");
                            String bgColor = item.getString("bg_color");
                            // A missing key makes getString throw before this add, so only that
                            // item is skipped and items on either side are kept. The adapter is
                            // notified after every single addition.
                            wallpaperActivity.wallpapers.add(new Wallpaper(imageId, imageName, imageUpload, type, prime, author, authorLink, categoryId, categoryName, pngStatus, pngImages, mode, modeImage, thumStatus, thum, color, bgColor));
                            wallpaperActivity.adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            default:
                JSONArray pending = (JSONArray) obj;
                // CategoryPageTask receives the raw array and false. new Handler() binds to the
                // calling thread's looper, which runs the task one second later.
                new Handler().postDelayed(new CategoryPageTask(28, this, pending, false), 1000);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        WallpaperActivity wallpaperActivity = this.activity;
        switch (this.kind) {
            case 0:
                wallpaperActivity.progressBar.setVisibility(8);
                wallpaperActivity.showLoading(false);
                wallpaperActivity.isReady = true;
                Snackbar alertBar = Snackbar.make(wallpaperActivity.rootView, "Error while loading", Snackbar.LENGTH_INDEFINITE);
                // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or Retry is
                // tapped. Retry runs a RetryClickListener tagged 4 for this activity.
                alertBar.setAction("Retry", new RetryClickListener(4, wallpaperActivity));
                alertBar.show();
                return;
            case 3:
                int limit = WallpaperActivity.DEFAULT_LIMIT;
                // Kind 3 responds to an error by starting a wallpaper load straight away, with no
                // message or delay.
                wallpaperActivity.loadWallpapers();
                return;
            default:
                // Other kinds end the loading state and mark the screen ready without telling the
                // user anything.
                wallpaperActivity.isReady = true;
                wallpaperActivity.showLoading(false);
                return;
        }
    }
}
