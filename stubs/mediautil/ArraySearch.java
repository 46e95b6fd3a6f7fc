// Compile-only stand-in for a binary search helper (AdMob's bundled ExoPlayer copy), reached by no job.
package mediautil;

public class ArraySearch {
    public static int ceilIndex(long[] array, long value, boolean inclusive) {
        return 0;
    }

    public static int floorIndex(long[] array, long value, boolean inclusive) {
        return 0;
    }
}
