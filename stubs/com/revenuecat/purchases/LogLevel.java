// Stand-in for RevenueCat's LogLevel (unserved SDK).
package com.revenuecat.purchases;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
