// Compile-only stand-in for an ExoPlayer internal type (app/analytics/MultiTypeProvider.java), reached by no job.
package drm;

public class ProvisioningData {
}
