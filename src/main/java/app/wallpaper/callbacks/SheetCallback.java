/*
 * Bottom-sheet callback whose slide and state-change handlers are both empty, so attaching it
 * leaves the sheet's behaviour unchanged.
 */
package app.wallpaper.callbacks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int i) {
    }
}
