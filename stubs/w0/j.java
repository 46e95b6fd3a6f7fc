// Stand-in for RecyclerView's package-private FastScroller (androidx.recyclerview.widget.FastScroller):
// only the fields and setState that the merged else branch of ScrollListener touches. RecyclerView
// builds and drives its own FastScroller, so nothing in the app creates this.
package w0;

import androidx.recyclerview.widget.RecyclerView;

public class j {
    public RecyclerView s;
    public int a, k, l, n, o, q, r, v;
    public boolean t, u;

    /**
     * Only records the state; RecyclerView's FastScroller also redraws and schedules hiding.
     */
    public void f(int state) {
        v = state;
    }
}
