/*
 * Starts ShareActivity under Robolectric with a GPS fix, the location permission and a Geocoder
 * shadow. It then checks the address shown and the share chooser's subject and store link.
 */
package com.valvafen.celular.numero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShareActivityTest.MadridGeocoder.class)
public class ShareActivityTest {
    /** The geocoding service: answers one address wherever it is asked. */
    @Implements(Geocoder.class)
    public static class MadridGeocoder {
        /**
         * Ignores the coordinates and maxResults and always returns one address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "Calle Mayor 1, Madrid");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void showsAddressOfTheFixAndSharesStoreLink() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.4168);
        fix.setLongitude(-3.7038);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Granted before the activity starts, so it can read the fix at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShareActivity share = Robolectric.setupActivity(ShareActivity.class);
        assertEquals("Ubicación: Calle Mayor 1, Madrid", ((TextView) share.findViewById(R.id.tvResult)).getText().toString());

        share.findViewById(R.id.shareButton).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT holds the send intent with the subject and
        // text.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Rastrear celular por numero", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is checked, so any lead-in before the store link may change.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.valvafen.celular.numero"));
    }
}
