// Stand-in for Firebase App Check's token refresh manager (unserved SDK): holds the setting only.
package appcheck;

public class TokenRefreshManager {
    public boolean autoRefreshEnabled;
}
