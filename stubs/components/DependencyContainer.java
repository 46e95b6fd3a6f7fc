// Compile-only stand-in for a Firebase components internal (app/analytics/MultiTypeProvider.java), reached by no job.
package components;

public interface DependencyContainer {
}
