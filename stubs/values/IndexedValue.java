// Compile-only stand-in for a library interface merged into app/analytics/MultiTypeProvider.java, reached by no job.
package values;

public class IndexedValue {
    public IndexedValue(int index) {
    }
}
