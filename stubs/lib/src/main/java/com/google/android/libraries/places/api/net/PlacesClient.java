// Stand-in for the Places SDK (com.google.android.libraries.places:places), which is not served here, with only the members the app calls.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/** Answers place requests; made by Places.createClient. */
public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request);
}
