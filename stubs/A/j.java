// Compile-only stand-in for ConstraintSet's private XML-load internals, reached by no job.
package A;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

public class j {
    public int a;
    public Part b;
    public Part c;
    public Part d;
    public Part e;
    public HashMap f;

    public static class Part {
        public boolean a;
        public int h0;

        public void a(Context context, AttributeSet attrs) {
        }
    }
}
