// Compile-only stand-in for a library interface merged into app/analytics/MultiTypeProvider.java, reached by no job.
package json;

public interface ObjectFactory {
    Object newCollection();
}
