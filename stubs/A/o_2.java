// Compile-only stand-in for ConstraintSet's private XML-load internals, reached by no job.
package A;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

public class o_2 {
    public HashMap c;

    public static j d(Context context, AttributeSet attrs, boolean override) {
        return null;
    }
}
