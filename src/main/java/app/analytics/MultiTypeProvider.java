/*
 * Bundles several small factories and stubs behind one class, plus a static helper that opens an
 * ad overlay. resolve reads one of three flag values, get supplies a shared default instance or a
 * new IndexedValue, newSha512Engine builds an RSA or HMAC crypto engine, and newCollection builds
 * an empty sorted, queue, concurrent or ordered collection. createComponent delegates to the
 * analytics connector registrar. The DRM, extractor and signing methods keep no state and do not
 * read kind.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaDrmException;
import android.os.Bundle;
import android.os.PowerManager;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.Ti;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.T2_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

/*
 * One class serving several small interfaces; kind selects the behavior of the switching methods.
 */
public class MultiTypeProvider implements FlagSource, security.EngineFactory, inject.InstanceSupplier, json.ObjectFactory, registrar.ComponentCreator, drm.MediaDrmBridge, extractor.TimestampMapper, extractor.TrackSink {
    public static MultiTypeProvider instance;
	
    /**
     * Fixed per object; each switching method maps the values it knows and sends the rest to its
     * default branch, so one kind, e.g. 4, gives a Cipher from newSha512Engine but a new
     * IndexedValue from get.
     */
    public final int kind;

	public MultiTypeProvider(int kind) { 
        this.kind = kind; 
    }

    /**
     * Fixes kind at 16, which every switching method treats as its default branch.
     */
    public MultiTypeProvider(Context context) { 
        this.kind = 16;
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    /**
     * Opens an ad overlay either through the launcher path or by starting the ad activity with the
     * parcel attached; z becomes the shouldCallOnOverlayOpened extra.
     */
    public static final void showOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean z) {
        Context context2;
        if (adOverlayInfoParcel.I == 4 && adOverlayInfoParcel.A == null) {
            adclient.ClickCallback clickCallback = adOverlayInfoParcel.z;
            if (clickCallback != null) {
                clickCallback.notifyClick();
            }
            Ti ti = adOverlayInfoParcel.S;
            if (ti != null) {
                ti.s0();
            }
            Activity activity = adOverlayInfoParcel.B.e();
            overlay.LaunchIntentInfo launchInfo = adOverlayInfoParcel.y;
            context2 = activity;
            // The activity from B is used only when launch info exists, asks for the activity
            // context and the activity is non-null; otherwise the caller's context is used.
            if (launchInfo == null || !launchInfo.useActivityContext || activity == null) {
                context2 = context;
            }
            adruntime.AdRuntime runtime = adruntime.AdRuntime.instance;
            ServerTask launcher = runtime.overlayLauncher;
            overlay.LaunchIntentInfo launchInfo2 = adOverlayInfoParcel.y;
            overlay.LaunchHandler handler = launchInfo2 != null ? launchInfo2.handler : null;
            String str = adOverlayInfoParcel.G;
            // Launches with the parcel's launch info, G and the info's handler, which is null when
            // there is no launch info.
            ServerTask.launch(context2, launchInfo2, str, handler);
            return;
        }
        // Default path: an explicit intent for the ad activity, resolved against the given
        // context's package.
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.K.B);
        intent.putExtra("shouldCallOnOverlayOpened", z);
        Bundle bundle = new Bundle(1);
        // The parcel travels inside a one-entry Bundle stored under the same key as the extra.
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs the new-task flag, which this
            // value sets.
            intent.addFlags(268435456);
        }
        adutil.ActivityHelper activityHelper = adruntime.AdRuntime.instance.activityHelper;
        adutil.ActivityHelper.startActivity(context, intent);
    }

    @Override
    public Object resolve() {
        // Kind 0 reads a Long flag and narrows it to int, so a value above Integer.MAX_VALUE
        // wraps, e.g. 4294967297 becomes 1; kind 1 and every other kind read Boolean flags.
        switch(kind) {
            case 0:
                ((T2_2) (U2_2) R2_2.z.get()).getClass();
                return (int) ((Long) T2_2.L.a()).longValue();
            case 1:
                ((D3_2) (E3_2) B3_2.z.get()).getClass();
                Boolean bool = (Boolean) D3_2.b.a();
    			// A null flag value throws NullPointerException here instead of being returned.
    			Objects.requireNonNull(bool);
    			return bool;
            default:
                ((k3_2) (h3_2) i3_2.z.get()).getClass();
                Boolean bool1 = (Boolean) k3_2.a.a();
    			Objects.requireNonNull(bool1);
    			return bool1;
        }
    }

    /**
     * These interface methods do not read kind: reset, attach and createSession throw
     * UnsupportedOperationException, most of the rest throw IllegalStateException, and
     * setCallback, update and release do nothing.
     */
    @Override public void reset() { throw new UnsupportedOperationException(); }
    
	@Override public long normalize(long mode) { return mode; }

	@Override public void setCallback(final drm.DrmEventListener eventListener) { }

	@Override public drm.ProvisioningData create() { throw new IllegalStateException(); }
	
    @Override public int getVersion() { return 1; }

	@Override public void unwrap(byte[] key, byte[] data) { throw new IllegalStateException(); }
  
	@Override public Map decode(byte[] keyResponse) { throw new IllegalStateException(); }
 
	@Override public void attach(extractor.SeekPoints seekPoints) { throw new UnsupportedOperationException(); }
 
	@Override public void update(byte[] data) { }
 
	@Override public void release() { }

    @Override public decoder.CryptoSettings fromBytes(byte[] data) { throw new IllegalStateException(); }
     
    @Override public void load(byte[] data) { throw new IllegalStateException(); }
  
    @Override public boolean verifySignature(String message, byte[] signature) { throw new IllegalStateException(); }

    @Override public byte[] sign(byte[] message, byte[] signature) { throw new IllegalStateException(); }
    
    public android.content.pm.Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 asks the package manager for signing certificates so that signatures is filled;
        // an unknown package throws NameNotFoundException.
        return manager.getPackageInfo(packageName, 64).signatures;
    }

    @Override public drm.LicenseRequest build(byte[] data, List list, int mode, HashMap options) { throw new IllegalStateException(); }

    @Override public extractor.TrackWriter createSession(int cdmData, int schemeDatas) { throw new UnsupportedOperationException(); }

    /**
     * Any attempt to open a session fails with a checked MediaDrmException, so callers must catch
     * it.
     */
    @Override public byte[] openSession() throws MediaDrmException { throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm."); }
    
	@Override 
    public Object get() {
        // Kind 9 returns the single shared DefaultInstances object; any other kind builds a fresh
        // IndexedValue(1) on each call.
        switch(kind) {
            case 9:
                return defaults.DefaultInstances.INSTANCE;
            default:
                return new values.IndexedValue(1);
        }
    }

    @Override 
    public Object newSha512Engine(Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider uses the default provider lookup. An unsupported algorithm throws
        // NoSuchAlgorithmException. Each engine type takes its own SHA-512 algorithm name (RSA
        // keys; a key factory has no digest).
        switch (kind) {
            // Only this Cipher branch can throw NoSuchPaddingException.
            case 4:
                return (provider == null) ? Cipher.getInstance("RSA/ECB/OAEPWithSHA-512AndMGF1Padding") : Cipher.getInstance("RSA/ECB/OAEPWithSHA-512AndMGF1Padding", provider);
            case 5:
                return (provider == null) ? KeyFactory.getInstance("RSA") : KeyFactory.getInstance("RSA", provider);
            case 6:
                return (provider == null) ? Mac.getInstance("HmacSHA512") : Mac.getInstance("HmacSHA512", provider);
            default:
                return (provider == null) ? Signature.getInstance("SHA512withRSA") : Signature.getInstance("SHA512withRSA", provider);
        }
    }

	@Override 
    public Object newCollection() {
        // Kinds 11 and 14 give sorted collections whose elements must be comparable, 12 a deque
        // and 13 a sorted concurrent map; each call returns a new empty collection.
        switch (kind) {
            case 11:
                return new TreeSet<>();
            case 12:
                return new ArrayDeque<>();
            case 13:
                return new ConcurrentSkipListMap<>();
            case 14:
                return new TreeMap<>();
            default:
                return new json.OrderedMap(true);
        }
    }

    @Override
    public Object createComponent(components.DependencyContainer componentContainer) {
        // Delegates to the registrar's lambda with the given container; kind is not read.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(componentContainer);
    }
}
