// Compile-only stand-in for a Google Measurement internal (app/analytics), reached by no job.
package app.analytics;

public class ServiceClient {
    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public AppInfo buildAppInfo(boolean withConsent) {
        return null;
    }

    public void post(Runnable task) {
    }
    public AppMeasurementService service;
    public Settings settings() {
        return null;
    }
    public DialogActionListener clientLogger() {
        return null;
    }
    public Identity identity() {
        return null;
    }
    public void recordActivity() {
    }
    public Results results() {
        return null;
    }
    public static class Settings {
        public Pref instanceIdPref;

        public Consent consent() {
            return null;
        }
    }
    public static class Consent {
        public boolean allows(ConsentType type) {
            return false;
        }
    }
    public static class Pref {
        public void set(String value) {
        }
    }
    public static class Identity {
        public void setAppInstanceId(String id) {
        }
    }
    public static class Results {
        public void sendAppInstanceId(String id, com.google.android.gms.internal.measurement.V_2 listener) {
        }
    }
}
