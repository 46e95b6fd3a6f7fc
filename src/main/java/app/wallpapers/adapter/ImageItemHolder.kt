/*
 * Keeps the thumbnail, badge and video marker image views of the single item layout, so binding
 * does not search the view tree again.
 */
package app.wallpapers.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennolix.app.arabic.wallpapers.R

class ImageItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
    val image: ImageView = view.findViewById(R.id.image_latest)
    val badge: ImageView = view.findViewById(R.id.badge)
    init {
         val title: TextView = view.findViewById(R.id.title)
         val linear: RelativeLayout = view.findViewById(R.id.linear)

    }

}
