// Compile-only stand-in for an R8-outlined string helper from library code, reached by no job.
package strings;

public class Texts {
    public static String withNumber(int number, String prefix) {
        return null;
    }
}
