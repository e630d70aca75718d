package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Play Services maps (a map service, not to be had here): CameraUpdateFactory. */
public final class b {
    /** newLatLng. */
    public static a a(LatLng latLng) {
        return new a(latLng);
    }
}
