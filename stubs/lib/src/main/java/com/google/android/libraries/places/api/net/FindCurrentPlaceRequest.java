// Stand-in for the Places SDK (com.google.android.libraries.places:places), which is not served here, with only the members the app calls.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.Collections;
import java.util.List;

/** Asks for the given fields of the places the device may be at. */
public final class FindCurrentPlaceRequest {
    private final List<Place.Field> placeFields;

    private FindCurrentPlaceRequest(List<Place.Field> placeFields) {
        this.placeFields = Collections.unmodifiableList(placeFields);
    }

    public static FindCurrentPlaceRequest newInstance(List<Place.Field> placeFields) {
        return new FindCurrentPlaceRequest(placeFields);
    }

    public List<Place.Field> getPlaceFields() {
        return placeFields;
    }
}
