// Stand-in for RevenueCat's PurchasesErrorCode (unserved SDK): only the constant the stand-ins use.
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    PurchaseNotAllowedError
}
