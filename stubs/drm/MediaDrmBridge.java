// Compile-only stand-in for a library interface merged into app/analytics/MultiTypeProvider.java, reached by no job.
package drm;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MediaDrmBridge {
    void setCallback(DrmEventListener eventListener);

    ProvisioningData create();

    int getVersion();

    void unwrap(byte[] key, byte[] data);

    Map decode(byte[] keyResponse);

    void update(byte[] data);

    void release();

    decoder.CryptoSettings fromBytes(byte[] data);

    void load(byte[] data);

    boolean verifySignature(String message, byte[] signature);

    byte[] sign(byte[] message, byte[] signature);

    LicenseRequest build(byte[] data, List list, int mode, HashMap options);

    byte[] openSession() throws MediaDrmException;
}
