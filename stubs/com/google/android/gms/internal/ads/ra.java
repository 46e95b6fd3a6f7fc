// Compile-only stand-in for an AdMob internal, reached by no job.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class ra {
    public void J1(Object error) throws RemoteException {
    }

    public void b1(int code, String message) throws RemoteException {
    }

    public void A(int code) throws RemoteException {
    }
}
