// Stand-in for the Mobile Ads SDK's client settings (unserved SDK): only the flags the app reads.
package mobileads;

public class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();

    public final ClientFlags flags = new ClientFlags();
}
