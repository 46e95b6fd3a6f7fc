// Stand-in for Firebase's FirebaseApp (unserved SDK): only the members the app calls.
package firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import appcheck.DefaultAppCheck;
import attestation.AttestationProvider;
import database.DatabaseComponent;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final FirebaseOptions options;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
        components.put(DefaultAppCheck.class, new DefaultAppCheck(this));
        components.put(AttestationProvider.class, new AttestationProvider());
        components.put(DatabaseComponent.class, new DatabaseComponent());
    }

    /** Each application start makes the default app afresh from the settings. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // Replaces any earlier default app on every call, whereas Firebase's
        // initializeApp(Context) returns the existing default.
        defaultApp = new FirebaseApp(FirebaseOptions.fromSettings());
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        return (T) components.get(type);
    }

    public void checkNotDeleted() {
    }

    /**
     * Fixed true here, whereas Firebase reads the app's data-collection setting.
     */
    public boolean isDataCollectionDefaultEnabled() {
        return true;
    }
}
