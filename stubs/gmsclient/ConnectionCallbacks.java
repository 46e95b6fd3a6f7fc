// Compile-only stand-in for GMS BaseGmsClient's connection callbacks (play-services-basement), reached by no job.
package gmsclient;

public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
