// Compile-only stand-in for a datatransport internal, reached by no job.
package I1;

import android.content.Context;

public class t_2 {
    public static void b(Context context) {
    }

    public static t_2 a() {
        return null;
    }

    public t_2 c(Object destination) {
        return null;
    }

    public Object a(String name, F1.c_2 encoding, c1.G_2 transformer) {
        return null;
    }
}
