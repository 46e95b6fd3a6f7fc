/*
 * Runs one job and publishes its outcome through a shared AtomicReference. Kind 0 reads the stored
 * default parameters and posts a ServiceCall to the service client; kinds 1, 2 and 3 read the
 * boolean, int and long test flags for the host's app ID, and any other kind reads the double one.
 * The flag-reading kinds set the reference and notify its monitor, so a thread waiting on that
 * reference is woken.
 */
package app.analytics;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner implements Runnable {
    // kind selects what is computed into result.
    public final int kind;
    /**
     * Shared with the caller; the flag-reading kinds write the value here and use this same object
     * as the monitor.
     */
    public AtomicReference result;
    public MeasurementController owner;

    /**
     * Leaves result and owner null, so both must be assigned before run, which dereferences owner
     * in every case.
     */
    public TaskRunner() { this.kind = 0; }
    public TaskRunner(MeasurementController controller, AtomicReference reference, int i) { this.kind = i; this.result = reference; this.owner = controller; }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HostedComponent component = this.owner;
                Bundle bundle = component.storage().defaultParams.read();
                ServiceClient client = ((MeasurementHost) component.host).serviceClient();
                // A missing stored bundle becomes an empty one so the service call always receives
                // a Bundle.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                client.checkOnWorkerThread();
                client.checkInitialized();
                AppInfo appInfo = client.buildAppInfo(false);
                // This case neither sets nor notifies result itself; it hands the reference to the
                // posted ServiceCall.
                client.post(new ServiceCall(client, this.result, appInfo, bundle, 2));
                return;

            case 1:
                synchronized (this.result) {
                    try {
                        AtomicReference atomicReference = this.result;
                        MeasurementHost host = (MeasurementHost) this.owner.host;
                        FlagConfig config = host.config;
                        String appId = host.identity().getAppId();
                        atomicReference.set(config.isEnabled(appId, Flags.TEST_FLAG_BOOLEAN));
                    } finally {
                        // Notifying in finally wakes one waiter even when the flag lookup throws,
                        // in which case result keeps its earlier value.
                        this.result.notify();
                    }

                }
                return;

            case 2:
                synchronized (this.result) {
                    try {
                        AtomicReference atomicReference = this.result;
                        MeasurementHost host = (MeasurementHost) this.owner.host;
                        FlagConfig config = host.config;
                        String appId = host.identity().getAppId();
                        atomicReference.set(config.getInt(appId, Flags.TEST_FLAG_INT));
                    } finally {
                        this.result.notify();
                    }
                }
                return;

            case 3:
                synchronized (this.result) {
                    try {
                        AtomicReference atomicReference = this.result;
                        MeasurementHost host = (MeasurementHost) this.owner.host;
                        atomicReference.set(host.config.getLong(host.identity().getAppId(), Flags.TEST_FLAG_LONG));
                    } finally {
                        this.result.notify();
                    }
                }
                return;

            // Any kind other than 0 to 3, e.g. 4, reads the double flag.
            default:
                synchronized (this.result) {
                    try {
                        AtomicReference atomicReference = this.result;
                        MeasurementHost host = (MeasurementHost) this.owner.host;
                        atomicReference.set(host.config.getDouble(host.identity().getAppId(), Flags.TEST_FLAG_DOUBLE));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
        }
    }
}
