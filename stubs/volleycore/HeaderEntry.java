// Compile-only stand-in for a header (AdMob's bundled Volley copy; Volley keeps NetworkUtility package-private), reached by no job.
package volleycore;

public class HeaderEntry {
    public String name;
    public String value;
}
