// Compile-only stand-in for a library interface merged into app/analytics/MultiTypeProvider.java, reached by no job.
package inject;

public interface InstanceSupplier {
    Object get();
}
