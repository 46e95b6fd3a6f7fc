// Compile-only stand-in for AdMob's AdError as the mediation callback reads it, reached by no job.
package mediautil;

public class AdErrorInfo {
    public int code;
    public Object message;
    public Object domain;

    public Object toErrorParcel() {
        return null;
    }
}
