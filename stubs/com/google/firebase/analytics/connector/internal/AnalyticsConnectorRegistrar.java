// Compile-only stand-in for Firebase Analytics' AnalyticsConnectorRegistrar (unserved SDK), reached by no job.
package com.google.firebase.analytics.connector.internal;

import components.DependencyContainer;

public class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(DependencyContainer container) {
        return null;
    }
}
