// Stand-in for RevenueCat's EntitlementInfo (unserved SDK): only the type AppConfig names.
package com.revenuecat.purchases;

public class EntitlementInfo {
}
