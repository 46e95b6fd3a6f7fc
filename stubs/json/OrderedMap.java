// Compile-only stand-in for a library interface merged into app/analytics/MultiTypeProvider.java, reached by no job.
package json;

public class OrderedMap {
    public OrderedMap(boolean accessOrder) {
    }
}
