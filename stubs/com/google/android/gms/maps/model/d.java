package com.google.android.gms.maps.model;

/** Stand-in for Play Services maps (a map service, not to be had here): MarkerOptions. */
public final class d {
    public LatLng position;
    public String title;

    /** position. */
    public d a(LatLng position) {
        this.position = position;
        return this;
    }

    /** title. */
    public d a(String title) {
        this.title = title;
        return this;
    }
}
