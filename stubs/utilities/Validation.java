// Stand-in for Firebase Realtime Database's utilities.Validation (unserved SDK): rejects the
// characters a database path may not hold.
package utilities;

import database.DatabaseException;

public class Validation {
    /**
     * A leading .info is not exempted, unlike Firebase.
     */
    public static void validatePath(String path) {
        for (char c : path.toCharArray()) {
            if (".#$[]".indexOf(c) >= 0) {
                throw new DatabaseException("Invalid Firebase Database path: " + path + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
    }

    public static void validateRootPath(String path) {
        validatePath(path);
    }
}
