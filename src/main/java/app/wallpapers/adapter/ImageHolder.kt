/*
 * Caches the single image view of the simple item layout for reuse on each bind.
 */
package app.wallpapers.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zennolix.app.arabic.wallpapers.R

class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById<View>(R.id.latest_image) as ImageView

}
