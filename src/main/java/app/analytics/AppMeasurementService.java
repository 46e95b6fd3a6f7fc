/*
 * Declares the cross-process interface of a measurement service: running uploads, logging events,
 * setting and querying user properties and conditional properties, consent settings, listener
 * registration, metadata and data reset. Most methods identify the calling app by an AppInfo,
 * while four take a plain app ID or origin strings instead. Every method can throw
 * RemoteException, which callers must handle when the call across processes fails.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

interface MeasurementServiceApi extends IInterface {
    void performUploads(AppInfo appInfo) throws RemoteException;

    void logEvent(LoggedEvent event, AppInfo appInfo) throws RemoteException;

    void setUserProperty(UserPropertyValue property, AppInfo appInfo) throws RemoteException;

    /**
     * Returned lists are raw, so callers must cast each element to the type they expect.
     */
    List getUserPropertiesFiltered(String origin, String propertyName, boolean includeAll, AppInfo appInfo) throws RemoteException;

    List getConditionalUserProperties(AppInfo appInfo, Bundle bundle) throws RemoteException;

    /**
     * One of the four methods without an AppInfo; the app is named only by the appId string.
     */
    void logEventWithTimestamp(long ms, String name, String origin, String appId) throws RemoteException;

    void registerEventListener(CallbackHandle listener, AppInfo appInfo) throws RemoteException;

    void getSessionId(AppInfo appInfo) throws RemoteException;

    void disconnect(AppInfo appInfo) throws RemoteException;

    void getAppInstanceId(AppInfo appInfo) throws RemoteException;

    void unregister(AppInfo appInfo) throws RemoteException;

    String getAppId(AppInfo appInfo) throws RemoteException;

	void setConsentSettings(AppInfo appInfo, Bundle bundle) throws RemoteException;
    
    void resetData(AppInfo appInfo) throws RemoteException;

    List getUserPropertiesByOrigin(String appId, String origin, String propertyName, boolean includeAll) throws RemoteException;

    ServiceMetadata getAppMetadata(AppInfo appInfo) throws RemoteException;

    byte[] encodeEvent(LoggedEvent event, String appId) throws RemoteException;

    List getConditionalProperties(String appId, String origin, String propertyName) throws RemoteException;

    List getUserPropertiesByName(String origin, String propertyName, AppInfo appInfo) throws RemoteException;
}
