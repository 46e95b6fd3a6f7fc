// Compile-only stand-in for a library interface merged into app/analytics/MultiTypeProvider.java, reached by no job.
package defaults;

public final class DefaultInstances {
    public static Object INSTANCE;
}
