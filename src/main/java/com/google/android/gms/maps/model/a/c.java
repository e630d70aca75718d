/*
 * Wraps a binder as an a_2 and passes the descriptor string to the ack constructor.
 */
package com.google.android.gms.maps.model.a;

import android.os.IBinder;

import com.google.android.gms.internal.ack;

public final class c extends ack implements a_2 {
 c(IBinder iBinder) {
  super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
 }
}
