/*
 * Keeps the categories in one list that the grid adapter reads directly, so refresh() changes the
 * screen only by refilling that list and calling notifyDataSetChanged. The first load starts once,
 * from whichever of setUserVisibleHint and onCreateView first finds the page visible with its view
 * built, as checkLoad records. Both the answer and the error end through setRefreshing(false) and
 * set isReady back to true.
 */
package app.wallpapers.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.NetworkChecker
import app.quote.CategoryItem
import app.ui.ApiUrls
import app.wallpaper.callbacks.ApiHeaderRequest
import app.wallpaper.callbacks.MainCallbacks
import com.android.volley.Response.ErrorListener
import com.android.volley.Response
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.zennolix.app.arabic.wallpapers.Activitys.MyApplication
import com.zennolix.app.arabic.wallpapers.Activitys.WallpaperActivity
import com.zennolix.app.arabic.wallpapers.R
import config.Config
import org.json.JSONArray
import org.json.JSONException

/**
 * The categories tab, the main pager's fifth page: the server's categories (one list, no pages)
 * in a grid; a tap opens the category's wallpapers (WallpaperActivity, "categoryID"). refresh()
 * loads them afresh, at the first showing of the page and on pull-to-refresh (MainCallbacks 3).
 */
class RefreshableFragment : Fragment() {

    /**
     * False from the start of a request until its answer or error arrives.
     */
    var isReady: Boolean = true
    lateinit var parentLayout: RelativeLayout
    lateinit var lyt_no_item: View
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var networkHelper: NetworkChecker
    val categories = ArrayList<CategoryItem>()
    var checkLoad: Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // view != null is needed because refresh() uses networkHelper and swipeRefreshLayout,
        // which are only set in onCreateView; until then the first load is left to onCreateView.
        if (isVisibleToUser && !checkLoad && view != null) {
            checkLoad = true
            refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.archives_fragment1, container, false)
        parentLayout = rootView.findViewById(R.id.mainView)
        lyt_no_item = rootView.findViewById(R.id.noItemLayout)
        networkHelper = NetworkChecker(requireContext(), 5)
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh)
        swipeRefreshLayout.setColorSchemeResources(R.color.primary)
        swipeRefreshLayout.setOnRefreshListener(MainCallbacks(3, this))
        // The pull-to-refresh spinner is the progress shown for this tab, so the shared layout's
        // progress view stays hidden.
        rootView.findViewById<View>(R.id.progressLayout).visibility = View.GONE

        recyclerView = rootView.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(activity, resources.getInteger(R.integer.home_grid_columns))
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = categories.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.wallpaper_category_view, parent, false)
                // Fixed row height of 140 dp in pixels: at density 2.0 it is 280 px.
                view.layoutParams.height = (140 * parent.resources.displayMetrics.density).toInt()
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = categories[position]
                val view = holder.itemView
                // The category's name follows the app_lang resource: "ar" shows nameAr, anything
                // else name.
                val isArabic = view.resources.getString(R.string.app_lang) == "ar"
                view.findViewById<TextView>(R.id.tv_SetCatName).text = if (isArabic) item.nameAr else item.name
                Glide.with(view).load(Config.baseUrl + "/images/" + item.img).placeholder(R.drawable.image_loader)
                    .centerCrop().into(view.findViewById<ImageView>(R.id.categoryImage))
                // The listener captures this bind's item, so a recycled view opens the category it
                // now shows.
                view.setOnClickListener {
                    val intent = Intent(view.context, WallpaperActivity::class.java)
                    intent.putExtra("categoryID", item.categoryId)
                    startActivity(intent)
                }
            }
        }

        // The fragment's view is still null at this point, so setUserVisibleHint could not have
        // loaded; this covers a page that is already visible when its view is built.
        if (userVisibleHint && !checkLoad) {
            checkLoad = true
            refresh()
        }
        return rootView
    }

    /** Loads the categories afresh; the list is replaced when the answer comes. */
    fun refresh() {
        // Offline, the spinner stops and the current list stays as it is, with no message.
        if (!networkHelper.isConnected()) {
            setRefreshing(false)
            return
        }
        isReady = false
        swipeRefreshLayout.isRefreshing = true
        val listener = Response.Listener<JSONArray> { response ->
            categories.clear()
            for (j in 0 until response.length()) {
                try {
                    val item = response.getJSONObject(j)
                    val id = item.getString("category_id")
                    categories.add(CategoryItem(id, item.getString("category_name"), item.getString("category_image"),
                        null, "category", id, item.getString("category_name_ar"), null))
                } catch (e: JSONException) {
                    // A record missing any of the four keys is skipped; the other records are
                    // still added.
                    e.printStackTrace()
                }
            }
            recyclerView.adapter?.notifyDataSetChanged()
            // The empty-state view shows when nothing was parsed, for an empty array as well as
            // for one whose records all failed.
            lyt_no_item.visibility = if (categories.isEmpty()) View.VISIBLE else View.GONE
            isReady = true
            setRefreshing(false)
        }
        val errorListener = ErrorListener {
            isReady = true
            setRefreshing(false)
            // The snackbar stays until its retry is used or it is dismissed; retry starts over
            // with the network check.
            val snackbar = Snackbar.make(parentLayout, resources.getString(R.string.slow_internet), Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(resources.getString(R.string.retry)) { refresh() }
            snackbar.show()
        }
        MyApplication.instance?.addToRequestQueue(ApiHeaderRequest(ApiUrls.categoryUrl, null, listener, errorListener, 7))
    }

    fun setRefreshing(refresh: Boolean) {
        if (refresh) {
            swipeRefreshLayout.isRefreshing = true
        } else {
            // Hiding is posted to the current thread's queue with no delay, so it happens after
            // the work now running; showing is done at once.
            Handler().postDelayed({ swipeRefreshLayout.isRefreshing = false }, 0)
        }
    }
}
