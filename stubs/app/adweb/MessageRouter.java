// Compile-only stand-in for an AdMob internal, reached by no job.
package app.adweb;

public class MessageRouter {
    public Object handler;
}
