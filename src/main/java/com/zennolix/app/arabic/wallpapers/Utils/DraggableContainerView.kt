/*
 * A sticker overlay that inflates its own layout with an image, a frame and a close button. The
 * user drags it through DraggableTouchListener and pinches it to scale, and the frame and close
 * button are toggled together. The touch listeners and StickerCloseClickListener receive this view
 * and work through its public fields and aliases, such as isDragging, dragStart and
 * toggleControls. Every colour setter ends in one tint on the sticker image.
 */
package com.zennolix.app.arabic.wallpapers.Utils

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import listeners.StickerCloseClickListener
import app.ui.DraggableTouchListener

public class DraggableContainerView : ConstraintLayout {
    companion object {
        const val DEFAULT_STATE = 0
    }
    /**
     * Tracks whether btnClose and boxContainer are shown; toggleControls keeps it in step with
     * both views.
     */
    public var controlsVisible: Boolean = false
    public final lateinit var boxContainer: View
    public final lateinit var btnClose: View
    public var dragging: Boolean = false
    public lateinit var stickerView: ImageView
    public val touchStart: PointF = PointF()
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        // attachToRoot is true, so the inflated views become children of this container and the
        // findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(2131558469, this, true)
        this.stickerView = findViewById<View>(2131362457) as ImageView
        this.content = this.stickerView
        this.boxContainer = findViewById<View>(2131361914)
        this.btnClose = findViewById<View>(2131361921)
        this.btnClose.setOnClickListener(StickerCloseClickListener(13, this))
        // The sticker image and the whole container each get their own DraggableTouchListener,
        // told apart by the second argument.
        this.stickerView.setOnTouchListener(DraggableTouchListener(this, 0))
        setOnTouchListener(DraggableTouchListener(this, 1))
    }
    // Pinching anywhere on the overlay scales the sticker; the capture reads its scaleX back.
    private val scaleDetector = ScaleGestureDetector(getContext(), object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The product is clamped to the range 0.5 to 3. At scaleX 2.5, a factor of 1.5 gives
            // 3.75, which is stored as 3. X and Y are set together, so this path keeps the aspect
            // ratio.
            val scale = (stickerView.scaleX * detector.scaleFactor).coerceIn(0.5f, 3f)
            stickerView.scaleX = scale
            stickerView.scaleY = scale
            return true
        }
    })

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event first, but its result is ignored, so pinches still reach
        // the children and the drag listeners as usual.
        scaleDetector.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    // Other names callers use for the members here: the sticker is the overlay's content, and
    // every colour they apply tints it.
    public lateinit var content: View
    public val contentImage: ImageView get() = stickerView
    public val dragStart: PointF get() = touchStart
    public var isDragging: Boolean
        get() = dragging
        /**
         * Without this name, the setter would compile to setDragging and clash with the setter
         * generated for dragging above.
         */
        @JvmName("setIsDragging") set(value) { dragging = value }
    public var controlsShown: Boolean
        get() = controlsVisible
        set(value) { controlsVisible = value }
    public fun onStickerTap() = toggleControls()
    public fun applyColor(color: Int) = setStickerTint(color)
    public fun applyStickerColor(color: Int) = setStickerTint(color)
    public fun setStickerBackdrop(color: Int) = setStickerTint(color)

    public fun setStickerTint(color: Int) {
        // ImageView.setColorFilter(int) applies the colour in SRC_ATOP mode over the sticker
        // image.
        this.stickerView.setColorFilter(color)
    }
    public fun toggleControls() {
        if (this.controlsVisible) {
            this.controlsVisible = false
            this.btnClose.setVisibility(8)
            this.boxContainer.setVisibility(8)
            return
        }
        this.btnClose.setVisibility(0)
        this.controlsVisible = true
        this.boxContainer.setVisibility(0)
    }
}
