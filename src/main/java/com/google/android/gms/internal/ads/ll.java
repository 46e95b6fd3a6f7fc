/*
 * Caches one kl entry per string key, built from an optional xs response, with both methods
 * synchronized on the instance so lookups and inserts don't interleave. Each value read from the
 * response falls back to null when its call throws, and the final boolean is true unless a
 * configuration flag is on and the response is null or its a() call throws qs.
 */
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class ll {
    public final HashMap a = new HashMap();

    /**
     * Returns null for a key that b has not stored yet.
     */
    public final synchronized kl a(String str) {
        return (kl) this.a.get(str);
    }

    public final synchronized void b(String str, xs adResponse) {
        // First insert wins: later calls with the same key leave the stored entry as it is.
        if (this.a.containsKey(str)) {
            return;
        }
        Ua adImage = null;
        Ua adAsset;
        if (adResponse != null) {
            try {
                adAsset = adResponse.a.m();
            } catch (Throwable e) {
                // the failure is wrapped and dropped; the value stays null
                try {
                    throw new qs(e);
                } catch (qs ignored) {
                }
                adAsset = null;
            }
        } else {
            adAsset = null;
        }
        if (adResponse != null) {
            try {
                adImage = adResponse.a.p();
            } catch (Throwable e) {
                try {
                    throw new qs(e);
                } catch (qs ignored) {
                }
            }
        }
        // With the flag off, the boolean stays true even for a null response.
        Z6_2 flag = c7_2.v8;
        boolean flagEnabled = (Boolean) V2.r_2.d.c.a(flag);
        boolean booleanValue = true;
        if (flagEnabled) {
            if (adResponse != null) {
                try {
                    adResponse.a();
                } catch (qs e) {
                    booleanValue = false;
                }
            } else {
                booleanValue = false;
            }
        }
        kl adEntry = new kl(str, adAsset, adImage, booleanValue);
        this.a.put(str, adEntry);
    }
}
