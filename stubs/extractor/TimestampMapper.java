// Compile-only stand-in for a library interface merged into app/analytics/MultiTypeProvider.java, reached by no job.
package extractor;

public interface TimestampMapper {
    long normalize(long value);
}
