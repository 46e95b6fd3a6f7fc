// Compile-only stand-in for Material's package-private HeaderBehavior, reached by no job.
package app.behavior;

import android.view.View;
import android.widget.OverScroller;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;

public class HeaderScrollBehavior extends AppBarLayout.Behavior {
    public OverScroller scroller;

    public void setTopOffset(CoordinatorLayout parent, View header, int offset) {
    }
}
