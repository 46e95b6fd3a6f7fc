package com.zennolix.app.arabic.wallpapers.Utils

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import listeners.RetryClickListener
import app.ui.DraggableTouchListener

public class DraggableContainerView : ConstraintLayout {
    companion object {
        const val DEFAULT_STATE = 0
    }
    public var controlsVisible: Boolean = false
    public final lateinit var boxContainer: View
    public final lateinit var btnClose: View
    public var dragging: Boolean = false
    public lateinit var stickerView: ImageView
    public val touchStart: PointF = PointF()
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        // Inflating with attachToRoot true puts the layout inside this view, so the lookups below
        // search it. It must run before them, or the lateinit fields stay unset.
        LayoutInflater.from(getContext()).inflate(2131558469, this, true)
        this.stickerView = findViewById<View>(2131362457) as ImageView
        this.boxContainer = findViewById<View>(2131361914)
        this.btnClose = findViewById<View>(2131361921)
        // Assigned only after btnClose is set, since the listener is attached to it.
        this.btnClose.setOnClickListener(RetryClickListener(13, this))
        // The sticker gets mode 0 and the container mode 1, so they handle their drags separately.
        this.stickerView.setOnTouchListener(DraggableTouchListener(this, 0))
        setOnTouchListener(DraggableTouchListener(this, 1))
    }
    public fun setStickerTint(color: Int) {
        this.stickerView.setColorFilter(color)
    }
    /**
     * controlsVisible starts false, so the first call shows both views. The close button and box
     * always switch together.
     */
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
