package com.google.android.gms.maps.model.a;

import android.os.IInterface;

/** Stand-in for Play Services' binder interface IBitmapDescriptorFactoryDelegate. */
public interface a_2 extends IInterface {
}
