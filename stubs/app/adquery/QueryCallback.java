// Compile-only stand-in for an AdMob internal, reached by no job.
package app.adquery;

public class QueryCallback {
}
