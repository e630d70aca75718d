package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Play Services' binder plumbing: the base of a local stub, a Binder that is its own
 * IInterface.
 */
public class acl extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
