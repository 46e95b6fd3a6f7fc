// Compile-only stand-in for a play-services-appset internal, reached by no job.
package b3;

public interface c_2 {
    Q3.o_2 d();
}
