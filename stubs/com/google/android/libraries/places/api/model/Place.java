/*
 * Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK; see Places.java):
 * the place the autocomplete screen resolved, with the fields a caller may ask for.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field { ID, NAME, LAT_LNG, ADDRESS }

    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
