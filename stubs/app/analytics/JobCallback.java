// Compile-only stand-in for a Google measurement internal, reached by no job.
package app.analytics;

import android.app.job.JobParameters;

public class JobCallback {
    public void jobFinished(JobParameters params) {
    }
}
