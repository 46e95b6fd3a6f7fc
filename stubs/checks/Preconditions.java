// Stand-in for Google Play services' common.internal.Preconditions (unserved SDK): only the members
// the app calls.
package checks;

public class Preconditions {
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
