// Compile-only stand-in for ConstraintSet's private XML-load internals, reached by no job.
package A;

import android.content.Context;
import java.util.HashMap;
import org.xmlpull.v1.XmlPullParser;

public class b_2 {
    public static void a(Context context, XmlPullParser parser, HashMap custom) {
    }
}
