// Compile-only stand-in for a datatransport internal, reached by no job.
package F1;

public class c_2 {
    public c_2(String name) {
    }
}
