// Stand-in for RevenueCat's Package (unserved SDK).
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

/**
 * Unlike RevenueCat's Package, holds no package type or offering.
 */
public class Package {
    private final String identifier;
    private final StoreProduct product;

    public Package(String identifier, StoreProduct product) {
        this.identifier = identifier;
        this.product = product;
    }

    public String getIdentifier() {
        return identifier;
    }

    public StoreProduct getProduct() {
        return product;
    }
}
