// Compile-only stand-in for a GMS Tasks internal, reached by no job.
package Q3;

public interface a_2 {
    Object m(o_2 task);
}
