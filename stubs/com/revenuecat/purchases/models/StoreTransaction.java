// Stand-in for RevenueCat's StoreTransaction (unserved SDK): only the type AppConfig names.
package com.revenuecat.purchases.models;

public class StoreTransaction {
}
