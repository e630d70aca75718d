/*
 * Checks, under Robolectric, the marker calls that cross a Binder. A local Binder answers
 * transactions as the far side would. The test expects the objects returned by e.a and b.a to send
 * and read these calls as asserted below.
 */
package com.google.android.gms.maps.model.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarkerDelegateTest {
    /**
     * Holds the interface token; enforceInterface throws SecurityException when a call was written
     * with another token, so a wrong token fails the test.
     */
    private static final String MARKER = "com.google.android.gms.maps.model.internal.IMarkerDelegate";
    private IBinder received;

    @Test
    public void proxiesCallsOverTheBinder() throws Exception {
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(MARKER);
                // The caller reads this exception header before any result.
                reply.writeNoException();
                // Only this branch writes 42, so marker.a() passes only if it uses code 17; code
                // 16 must carry the binder and gets 1, read back as true.
                if (code == 17) {
                    reply.writeInt(42);
                } else if (code == 16) {
                    received = data.readStrongBinder();
                    reply.writeInt(1);
                }
                // Returning true marks every code as handled.
                return true;
            }
        };
        d marker = e.a(remote);
        assertEquals(42, marker.a());
        Binder other = new Binder();
        assertTrue(marker.a(e.a(other)));
        assertSame(other, received);

        // A null binder is expected to give null.
        assertNull(e.a((IBinder) null));
        assertTrue(b.a(new Binder()) instanceof c);
        e local = new e() {
            @Override
            public int a() {
                return 0;
            }

            @Override
            public boolean a(d other) {
                return false;
            }
        };
        local.attachInterface(local, MARKER);
        // With the token attached to local, e.a is expected to return local itself.
        assertSame(local, e.a((IBinder) local));
    }
}
