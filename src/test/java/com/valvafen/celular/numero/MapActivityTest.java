/*
 * Starts MapActivity under Robolectric with a last known GPS fix. It checks the location
 * permission request and the map text after granting or denying it. It also checks the share
 * screen and the store link from the rating dialog.
 */
package com.valvafen.celular.numero;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};
    private MapActivity map;

    @Before
    public void setUp() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.4168);
        fix.setLongitude(-3.7038);
        // The fix is set before setupActivity, so it is there from the activity's first step.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        map = Robolectric.setupActivity(MapActivity.class);
        // MapActivity is expected to ask with request code 1, the code the tests answer below.
        assertEquals(1, shadowOf(map).getLastRequestedPermission().requestCode);
    }

    private String mapText() {
        // The map fragment's view is read as a TextView holding the map's marker and camera text.
        return ((TextView) map.getFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
    }

    @Test
    public void grantedPutsMarkerAndCameraOnTheFix() {
        // 0 is PackageManager.PERMISSION_GRANTED; the application is also granted it, so a later
        // permission check agrees.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        map.onRequestPermissionsResult(1, PERMISSIONS, new int[] {0});
        assertEquals("Marker at 40.4168,-3.7038\nCamera: 40.4168,-3.7038", mapText());
    }

    @Test
    public void deniedLeavesMapEmpty() {
        // -1 is PERMISSION_DENIED and nothing is granted, so no marker or camera text is expected.
        map.onRequestPermissionsResult(1, PERMISSIONS, new int[] {-1});
        assertEquals("", mapText());
    }

    @Test
    public void signalOpensShareAndRateOpensStore() {
        map.findViewById(R.id.btnSignal).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so the next one is the store
        // intent from the dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted to the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("market://details?id=com.valvafen.celular.numero"), shadowOf(map).getNextStartedActivity().getData());
    }
}
