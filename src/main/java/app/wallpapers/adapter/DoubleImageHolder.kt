/*
 * Holds the thumbnail and badge image views of the double item layout, looked up once when the
 * holder is built.
 */
package app.wallpapers.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zennolix.app.arabic.wallpapers.R

class DoubleImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ImageView
    val badge: ImageView

    init {
        thumbnail = view.findViewById<View>(R.id.thumbnail) as ImageView
        badge = view.findViewById<View>(R.id.badge) as ImageView
    }
}
