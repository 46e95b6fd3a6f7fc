// Stand-in for RevenueCat's PurchaseParams (unserved SDK): the package to buy and the activity.
package com.revenuecat.purchases;

import android.app.Activity;

/**
 * Holds only activity and package, without RevenueCat's upgrade or personalized-price options.
 */
public class PurchaseParams {
    public final Activity activity;
    public final Package aPackage;

    PurchaseParams(Activity activity, Package aPackage) {
        this.activity = activity;
        this.aPackage = aPackage;
    }

    public static class Builder {
        private final Activity activity;
        private final Package aPackage;

        public Builder(Activity activity, Package aPackage) {
            this.activity = activity;
            this.aPackage = aPackage;
        }

        public PurchaseParams build() {
            return new PurchaseParams(activity, aPackage);
        }
    }
}
