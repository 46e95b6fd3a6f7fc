// Stand-in for RevenueCat's Offering (unserved SDK): only the type AppConfig names.
package com.revenuecat.purchases;

public class Offering {
}
