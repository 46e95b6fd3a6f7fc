// Compile-only stand-in for Google Play services common Preconditions (unserved SDK): only the members the code calls.
package checks;

public final class Preconditions {
    public static void checkNotNull(Object reference) {
    }

    public static void checkNotEmpty(String value) {
    }
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
