// Compile-only stand-in for FontRequestWorker.TypefaceResult (androidx.core keeps it package-private), reached by no job.
package fontrequest;

import android.graphics.Typeface;

public class FontResult {
    public int code;
    public Typeface typeface;
}
