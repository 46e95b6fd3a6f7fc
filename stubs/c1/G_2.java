// Compile-only stand-in for a datatransport internal, reached by no job.
package c1;

public class G_2 {
}
