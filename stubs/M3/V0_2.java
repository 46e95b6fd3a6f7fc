// Compile-only stand-in for an internal of AdMob's bundled ExoPlayer copy, reached by no job.
package M3;

public class V0_2 {
    public V0_2(Object owner, Object pair, Object info, Object data, Object error, boolean cancelled, int kind) {
    }
}
