package listeners

import android.view.View
import com.zennolix.app.arabic.wallpapers.Utils.DraggableContainerView

/**
 * A merged click listener; kind 13 is the sticker's close button: it removes the sticker, so the
 * overlay is hidden and no longer drawn into a saved or set wallpaper.
 */
class StickerCloseClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        val container = target as DraggableContainerView
        // Controls are switched off first, so a reshown container doesn't start with them visible.
        if (container.controlsVisible) {
            container.toggleControls()
        }
        // Dropping the drawable releases the image as well as hiding the view.
        container.stickerView.setImageDrawable(null)
        container.visibility = View.GONE
    }
}
