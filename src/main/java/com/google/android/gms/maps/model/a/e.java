/*
 * Turns a binder into a d in the same way. A null binder gives null, a local object that
 * implements d under the descriptor string is returned unchanged, and any other binder is wrapped
 * in a new f. Every incoming onTransact call throws NoSuchMethodError.
 */
package com.google.android.gms.maps.model.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.acl;

public abstract class e extends acl implements d {
 public static d a(IBinder binder) {
  if (binder == null) {
   return null;
  }
  IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
  return !(queryLocalInterface instanceof d) ? new f(binder) : (d) queryLocalInterface;
 }

 @Override
 public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
  throw new NoSuchMethodError();
 }
}
