// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

public class EventNameMap {
    public static String[] SOURCE_NAMES;
    public static String[] TARGET_NAMES;

    public static String translate(String name, String[] from, String[] to) {
        return null;
    }
}
