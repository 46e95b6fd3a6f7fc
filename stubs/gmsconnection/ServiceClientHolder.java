// Compile-only stand-in for an AdMob/GMS service-client holder, reached by no job.
package gmsconnection;

public class ServiceClientHolder {
    public Object client;
}
