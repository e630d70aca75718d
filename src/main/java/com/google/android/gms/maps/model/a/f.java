/*
 * Implements d over a binder. Each method fills a parcel obtained from z_, passes it with a fixed
 * code (17 or 16) to the inherited a, reads its answer from the returned parcel, and recycles that
 * parcel before returning.
 */
package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ack;
import com.google.android.gms.internal.acm;

public final class f extends ack implements d {
 f(IBinder iBinder) {
  super(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
 }

 @Override
 public final int a() throws RemoteException {
  Parcel reply = a(17, z_());
  int readInt = reply.readInt();
  // The reply is recycled only after the int has been read, because a recycled parcel must not be
  // read again.
  reply.recycle();
  return readInt;
 }

 @Override
 public final boolean a(d delegate) throws RemoteException {
  Parcel data = z_();
  acm.a(data, delegate);
  // acm.a writes the other delegate into the request before it goes out, and acm.a on the reply
  // reads the boolean answer.
  Parcel reply = a(16, data);
  boolean result = acm.a(reply);
  reply.recycle();
  return result;
 }
}
