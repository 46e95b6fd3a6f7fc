// Stand-in for Firebase App Check's DefaultFirebaseAppCheck (unserved SDK): the provider and refresh
// setting are accepted; no token is ever fetched.
package appcheck;

import attestation.AttestationProvider;
import firebase.FirebaseApp;

public class DefaultAppCheck {
    public final FirebaseApp firebaseApp;
    public AttestationProvider provider;
    public final TokenRefreshManager refreshManager = new TokenRefreshManager();

    public DefaultAppCheck(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }
}
