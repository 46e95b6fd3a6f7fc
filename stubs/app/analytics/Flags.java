// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package app.analytics;

import java.util.List;

public final class Flags {
    public static List ALL;
    public static ConfigFlag FILTER_TIMESTAMP_DEDUP;
    public static ConfigFlag TEST_FLAG_BOOLEAN;
    public static ConfigFlag TEST_FLAG_INT;
    public static ConfigFlag TEST_FLAG_LONG;
    public static ConfigFlag TEST_FLAG_DOUBLE;
}
