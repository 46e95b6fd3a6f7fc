// Compile-only stand-in for lifecycle-viewmodel's CreationExtras (2.5+, not served: lifecycle is 2.3.1), reached by no job.
package extras;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Extras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
