/*
 * Reacts only to a change of the IABTCF_TCString preference by logging it and scheduling the
 * owner's consentRefresh task with the argument 500; other keys are ignored.
 */
package app.analytics;

import android.content.SharedPreferences;

public final class ConsentPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public MeasurementController owner;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        MeasurementController controller = this.owner;
        if ("IABTCF_TCString".equals(key)) {
            controller.logger().debug.log("IABTCF_TCString change picked up in listener.");
            DelayedTask task = controller.consentRefresh;
            com.google.android.gms.common.internal.Preconditions.checkNotNull(task);
            task.schedule(500);
        }
    }

}
