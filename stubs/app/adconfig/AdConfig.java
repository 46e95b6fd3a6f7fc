// Compile-only stand-in for an AdMob internal, reached by no job.
package app.adconfig;

public class AdConfig {
}
