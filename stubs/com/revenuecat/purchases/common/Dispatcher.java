// Compile-only stand-in for a RevenueCat internal (app/tasks/TaskRunnable.kt), reached by no job.
package com.revenuecat.purchases.common;

public class Dispatcher {
    public static void b(Runnable runnable, Dispatcher dispatcher) {
    }
}
