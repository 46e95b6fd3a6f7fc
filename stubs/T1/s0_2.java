// Compile-only stand-in for an internal of AdMob's bundled ExoPlayer copy, reached by no job.
package T1;

public class s0_2 {
    public Object j;
}
