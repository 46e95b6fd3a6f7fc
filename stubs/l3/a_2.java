// Compile-only stand-in for a GMS common internal, reached by no job.
package l3;

public interface a_2 {
}
