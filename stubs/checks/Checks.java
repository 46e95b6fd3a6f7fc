// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package checks;

public final class Checks {
    public static void checkNotNull(Object reference) {
    }
}
