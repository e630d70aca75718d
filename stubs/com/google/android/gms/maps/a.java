package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Play Services maps (a map service, not to be had here): CameraUpdate, a new target. */
public final class a {
    final LatLng target;

    a(LatLng target) {
        this.target = target;
    }
}
