package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.d;

/**
 * Stand-in for Play Services maps (a map renderer, not to be had here): GoogleMap, drawing no
 * tiles; its fragment's view lists the markers and the camera's target as text.
 */
public final class c {
    private final TextView view;
    private final StringBuilder markers = new StringBuilder();
    private LatLng cameraTarget;

    c(TextView view) {
        this.view = view;
    }

    /** addMarker. */
    public void a(d options) {
        markers.append(options.title).append(" at ").append(options.position).append('\n');
        show();
    }

    /** moveCamera. */
    public void a(a update) {
        cameraTarget = update.target;
        show();
    }

    private void show() {
        view.setText(markers + "Camera: " + cameraTarget);
    }
}
