/*
 * Moves a sticker vertically by dragging and treats a short touch as a tap, consuming every event
 * so the view keeps receiving the whole gesture. Both modes share the same down and move handling
 * through state held on the container: dragStart is the anchor point and isDragging is the flag.
 * Only the release differs: mode 0 calls container.onStickerTap, and any other mode hides the
 * close button and box container while the controls are shown.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.zennolix.app.arabic.wallpapers.Utils.DraggableContainerView
import kotlin.math.abs

class DraggableTouchListener(
    private val container: DraggableContainerView,
    private val mode: Int // 0 = a tap triggers the sticker action, otherwise a tap hides the controls
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Returning true on down is what lets the later move and up events reach
                        // this listener.
                        container.dragStart.set(event.rawX, event.rawY)
                        container.isDragging = false
                        true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dy = event.rawY - container.dragStart.y
                        // The anchor is not reset until dragging starts, so dy grows from the down
                        // point. From y=100, a move to 106 does nothing; a move to 112 gives
                        // dy=12, passes the 10-pixel threshold, adds 18 to topMargin and
                        // re-anchors at 112.
                        val acceleratedDy = dy * 1.5f

                        if (abs(dy) > 10f) {
                            container.isDragging = true
                        }

                        if (container.isDragging) {
                            val params = container.stickerView.layoutParams as ViewGroup.MarginLayoutParams
                            // The float sum is truncated by toInt, so any fractional part of each
                            // step is dropped.
                            params.topMargin = (params.topMargin + acceleratedDy).toInt()
                            container.stickerView.requestLayout()
                            container.dragStart.set(event.rawX, event.rawY)
                        }
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // A gesture that never crossed the threshold counts as a tap; a tap on a
                        // stickerView with no drawable is ignored.
                        if (!container.isDragging) {
                            if (container.stickerView.drawable != null) {
                                container.onStickerTap()
                            }
                        }
                        // Cleared on cancel as well as on up, so the next gesture starts again as
                        // a possible tap.
                        container.isDragging = false
                        true
                    }
                    else -> true
                }
            }
            else -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        container.dragStart.set(event.rawX, event.rawY)
                        container.isDragging = false
                        true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dy = event.rawY - container.dragStart.y
                        val acceleratedDy = dy * 1.5f

                        if (abs(dy) > 10f) {
                            container.isDragging = true
                        }

                        if (container.isDragging) {
                            val params = container.stickerView.layoutParams as ViewGroup.MarginLayoutParams
                            params.topMargin = (params.topMargin + acceleratedDy).toInt()
                            container.stickerView.requestLayout()
                            container.dragStart.set(event.rawX, event.rawY)
                        }
                        true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (!container.isDragging) {
                            // Acts only while controls are shown and clears the flag first, so a
                            // repeated tap does nothing.
                            if (container.stickerView.drawable != null && container.controlsShown) {
                                container.controlsShown = false
                                container.btnClose.visibility = View.GONE
                                container.boxContainer.visibility = View.GONE
                            }
                        }
                        // Reset here for the same reason as in mode 0, so each new gesture begins
                        // as a possible tap.
                        container.isDragging = false
                        true
                    }
                    else -> true
                }
            }
        }
    }
}
