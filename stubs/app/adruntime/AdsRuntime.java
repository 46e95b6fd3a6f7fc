// Compile-only stand-in for an AdMob internal, reached by no job.
package app.adruntime;

public class AdsRuntime {
    public static AdsRuntime instance;
    public Object cookieSupport;
    public Object clock;
}
