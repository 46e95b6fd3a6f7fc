// Compile-only stand-in for a GMS Tasks internal, reached by no job.
package Q3;

public class i {
    public o_2 a;
}
