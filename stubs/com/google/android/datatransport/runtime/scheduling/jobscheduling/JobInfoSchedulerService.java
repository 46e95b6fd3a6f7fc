// Compile-only stand-in for datatransport's JobInfoSchedulerService (unserved SDK), reached by no job.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static Object y;
}
