// Compile-only stand-in for a subtitle cue (AdMob's bundled ExoPlayer copy), reached by no job.
package subtitle;

public class TextCue {
    public static TextCue EMPTY;
}
