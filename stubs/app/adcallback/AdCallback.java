// Compile-only stand-in for an AdMob internal, reached by no job.
package app.adcallback;

public class AdCallback {
    public app.adconfig.AdConfig config;

    public AdCallback(app.adrequest.AdRequest request) {
    }
}
