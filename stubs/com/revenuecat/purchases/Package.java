// Stand-in for RevenueCat's Package (unserved SDK): only the type AppConfig names.
package com.revenuecat.purchases;

public class Package {
}
