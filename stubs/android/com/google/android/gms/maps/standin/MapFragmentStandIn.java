/*
 * Stand-in for the map that Google Play services draws behind the served play-services-maps API.
 * The map itself needs Play services on a device (its renderer), which this host lacks. The screens
 * keep the served SupportMapFragment / OnMapReadyCallback / GoogleMap API: their layouts name this
 * subclass of SupportMapFragment, whose getMapAsync hands over a GoogleMap backed by MapStandIn.
 */
package com.google.android.gms.maps.standin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

public class MapFragmentStandIn extends SupportMapFragment {
    private final MapStandIn map = new MapStandIn();
    private GoogleMap googleMap;

    /** A plain view where the map would be drawn. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    /** The map is ready at once: the callback gets it on the main thread's next turn. */
    @Override
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(getMap()));
    }

    /** The map this fragment shows, also for a test that moves its camera as a user would. */
    public GoogleMap getMap() {
        if (googleMap == null) googleMap = new GoogleMap(map.delegate());
        return googleMap;
    }
}
