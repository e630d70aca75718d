package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for Play Services maps (a map renderer, not to be had here): a framework Fragment whose
 * view is the text of its map, c.
 */
public class SupportMapFragment extends Fragment {
    private c map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        map = new c(view);
        return view;
    }

    /** getMapAsync: the map is ready once the view is made. */
    public void a(e callback) {
        callback.a(map);
    }
}
