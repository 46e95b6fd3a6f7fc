// Compile-only stand-in for Google Play services common Preconditions (unserved SDK): only the members the code calls.
package checks;

public final class Preconditions {
    public static void checkNotNull(Object reference) {
    }

    public static void checkNotEmpty(String value) {
    }
}
