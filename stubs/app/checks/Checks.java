// Compile-only stand-in for a GMS common internal, reached by no job.
package app.checks;

/**
 * Both return null and check nothing here, unlike GMS Preconditions, which returns the argument or
 * throws.
 */
public class Checks {
    public static String notEmpty(String value) {
        return null;
    }

    public static Object notNull(Object value) {
        return null;
    }
}
