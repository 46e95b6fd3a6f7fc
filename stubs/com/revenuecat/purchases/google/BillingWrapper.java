// Compile-only stand-in for a RevenueCat internal (app/tasks/TaskRunnable.kt), reached by no job.
package com.revenuecat.purchases.google;

import billing.BillingTask;
import com.revenuecat.purchases.PurchasesError;
import handlers.ErrorCallback;

public class BillingWrapper {
    public static void c(BillingTask task, BillingWrapper wrapper) {
    }

    public static void f(ErrorCallback callback, PurchasesError error) {
    }
}
