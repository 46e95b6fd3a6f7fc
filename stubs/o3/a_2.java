// Compile-only stand-in for a Firebase Messaging internal, reached by no job.
package o3;

import android.os.Bundle;

public class a_2 {
    public Q3.o_2 a(Bundle data) {
        return null;
    }
}
