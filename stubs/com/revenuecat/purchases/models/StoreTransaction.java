// Stand-in for RevenueCat's models.StoreTransaction (unserved SDK): never made, since no purchase
// completes.
package com.revenuecat.purchases.models;

public class StoreTransaction {
}
