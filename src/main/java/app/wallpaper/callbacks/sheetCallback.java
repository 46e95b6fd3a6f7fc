package app.wallpaper.callbacks;

import android.view.View;

import sheets.SheetBehaviorCallback;

/**
 * Both sheet callbacks do nothing; layout and state changes are ignored.
 */
public final class sheetCallback extends SheetBehaviorCallback {
    @Override
    public final void onLayout(View view) {
    }

    @Override
    public final void onStateChanged(View view, int i) {
    }
}
