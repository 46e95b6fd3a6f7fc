// Stand-in for RevenueCat's Offering (unserved SDK): its packages, found by RevenueCat's default
// package identifiers.
package com.revenuecat.purchases;

import java.util.List;

public class Offering {
    private final String identifier;
    private final List<Package> availablePackages;

    public Offering(String identifier, List<Package> availablePackages) {
        this.identifier = identifier;
        this.availablePackages = availablePackages;
    }

    public String getIdentifier() {
        return identifier;
    }

    public List<Package> getAvailablePackages() {
        return availablePackages;
    }

    public Package getMonthly() {
        return find("$rc_monthly");
    }

    public Package getAnnual() {
        return find("$rc_annual");
    }

    public Package getLifetime() {
        return find("$rc_lifetime");
    }

    private Package find(String packageIdentifier) {
        for (Package aPackage : availablePackages) {
            if (aPackage.getIdentifier().equals(packageIdentifier)) {
                return aPackage;
            }
        }
        return null;
    }
}
