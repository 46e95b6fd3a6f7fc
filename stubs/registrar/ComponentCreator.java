// Compile-only stand-in for a library interface merged into app/analytics/MultiTypeProvider.java, reached by no job.
package registrar;

import components.DependencyContainer;

public interface ComponentCreator {
    Object createComponent(DependencyContainer container);
}
