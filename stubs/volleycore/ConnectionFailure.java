// Compile-only stand-in for a no-connection error (AdMob's bundled Volley copy; Volley keeps NetworkUtility package-private), reached by no job.
package volleycore;

public class ConnectionFailure extends VolleyFailure {
    /**
     * The cause is dropped here; Volley's NoConnectionError keeps it.
     */
    public ConnectionFailure(Throwable cause) {
    }
}
