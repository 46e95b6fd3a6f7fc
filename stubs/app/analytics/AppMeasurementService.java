// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;

public interface AppMeasurementService {
    String getAppId(AppInfo appInfo) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, AppInfo appInfo) throws RemoteException;
}
