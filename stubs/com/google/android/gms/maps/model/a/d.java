package com.google.android.gms.maps.model.a;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for Play Services' binder interface IMarkerDelegate: the two calls its proxy f makes. */
public interface d extends IInterface {
    /** hashCodeRemote, transaction 17. */
    int a() throws RemoteException;

    /** equalsRemote, transaction 16. */
    boolean a(d other) throws RemoteException;
}
