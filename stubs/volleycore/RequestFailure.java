// Compile-only stand-in for a server error (AdMob's bundled Volley copy; Volley keeps NetworkUtility package-private), reached by no job.
package volleycore;

public class RequestFailure extends VolleyFailure {
}
