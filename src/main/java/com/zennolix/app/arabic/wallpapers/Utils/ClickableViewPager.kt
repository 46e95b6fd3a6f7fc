/*
 * A ViewPager whose touch events go to a TapTouchListener, together with a GestureDetector fed by
 * a PagerGestureListener that holds this pager. The context is force-unwrapped, so a null context
 * throws NullPointerException at construction.
 */
package com.zennolix.app.arabic.wallpapers.Utils

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import androidx.viewpager.widget.ViewPager
import gesture.PagerGestureListener
import app.ui.TapTouchListener

public class ClickableViewPager : ViewPager {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        val gestureDetector = GestureDetector(getContext(), PagerGestureListener(1, this))
        setOnTouchListener(TapTouchListener(0, gestureDetector))
    }
}
