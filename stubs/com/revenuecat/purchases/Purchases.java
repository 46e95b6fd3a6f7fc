// Stand-in for RevenueCat's Purchases (unserved SDK): only the members AppConfig calls. Unpaid: no
// offerings, and every purchase fails.
package com.revenuecat.purchases;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.util.Collections;

public class Purchases {
    public static final Purchases sharedInstance = new Purchases();

    public void getOfferings(ReceiveOfferingsCallback listener) {
        listener.onReceived(new Offerings(null, Collections.emptyMap()));
    }

    public void purchase(PurchaseParams purchaseParams, PurchaseCallback callback) {
        callback.onError(new PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "billing unavailable"), false);
    }
}
