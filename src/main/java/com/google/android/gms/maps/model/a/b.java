/*
 * Turns a binder into an a_2. A null binder gives null, and a local object that already implements
 * a_2 under the descriptor string is returned as it is. Any other binder is wrapped in a new c.
 * Every incoming onTransact call throws NoSuchMethodError.
 */
package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.acl;

public abstract class b extends acl implements a_2 {
 public static a_2 a(IBinder binder) {
  if (binder == null) {
   return null;
  }
  IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
  return !(queryLocalInterface instanceof a_2) ? new c(binder) : (a_2) queryLocalInterface;
 }

 @Override
 public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
  throw new NoSuchMethodError();
 }
}
