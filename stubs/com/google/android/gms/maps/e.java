package com.google.android.gms.maps;

/** Stand-in for Play Services maps (a map service, not to be had here): OnMapReadyCallback. */
public interface e {
    void a(c map);
}
