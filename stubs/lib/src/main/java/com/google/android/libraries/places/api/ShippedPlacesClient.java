// Stand-in for the Places SDK (com.google.android.libraries.places:places), which is not served here, with only the members the app calls.
package com.google.android.libraries.places.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Answers from ten German cities: autocomplete by a case- and accent-insensitive match on the
 * name, fetch by id, and the current place from the device's last known location (the nearest
 * three cities, the nearest likeliest). Every task is already complete when it is returned.
 */
final class ShippedPlacesClient implements PlacesClient {
    /**
     * The Places SDK searches Google's place data for the whole world; this stub knows only these
     * ten cities, so other names and ids find nothing.
     */
    private static final List<Place> PLACES = Arrays.asList(
            city("de-berlin", "Berlin", 52.5200, 13.4050),
            city("de-hamburg", "Hamburg", 53.5511, 9.9937),
            city("de-muenchen", "M\u00fcnchen", 48.1351, 11.5820),
            city("de-koeln", "K\u00f6ln", 50.9375, 6.9603),
            city("de-frankfurt", "Frankfurt am Main", 50.1109, 8.6821),
            city("de-stuttgart", "Stuttgart", 48.7758, 9.1829),
            city("de-duesseldorf", "D\u00fcsseldorf", 51.2277, 6.7735),
            city("de-leipzig", "Leipzig", 51.3397, 12.3731),
            city("de-dortmund", "Dortmund", 51.5136, 7.4653),
            city("de-dresden", "Dresden", 51.0504, 13.7373));

    private final Context context;

    ShippedPlacesClient(Context context) {
        this.context = context;
    }

    private static Place city(String id, String name, double latitude, double longitude) {
        return new Place(id, name, name + ", Germany", new LatLng(latitude, longitude));
    }

    private static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : fold(request.getQuery().trim());
        List<AutocompletePrediction> prefixMatches = new ArrayList<>();
        List<AutocompletePrediction> otherMatches = new ArrayList<>();
        if (!query.isEmpty()) {
            for (Place place : PLACES) {
                int at = fold(place.getName()).indexOf(query);
                if (at < 0) continue;
                (at == 0 ? prefixMatches : otherMatches).add(
                        new AutocompletePrediction(place.getId(), place.getAddress(), at, query.length()));
            }
        }
        prefixMatches.addAll(otherMatches);
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(prefixMatches));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : PLACES) {
            if (place.getId().equals(request.getPlaceId())) {
                return Tasks.forResult(FetchPlaceResponse.newInstance(only(place, request.getPlaceFields())));
            }
        }
        // The SDK fails an unknown id with an ApiException holding a status code; this stub fails
        // with an IllegalArgumentException instead.
        return Tasks.forException(new IllegalArgumentException("NOT_FOUND: no place has the id " + request.getPlaceId()));
    }

    @Override
    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        // Coarse location alone is enough here, unlike the SDK, whose findCurrentPlace needs
        // ACCESS_FINE_LOCATION.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new SecurityException("ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION is required"));
        }
        // The SDK works out the current position; this takes the newest cached fix of any enabled
        // provider, however old.
        Location here = lastKnownLocation();
        if (here == null) return Tasks.forException(new IllegalStateException("The device's location is not known"));
        List<Place> nearest = new ArrayList<>(PLACES);
        nearest.sort(Comparator.comparingDouble(place -> distance(here, place)));
        nearest = nearest.subList(0, 3);
        double total = 0;
        double[] weights = new double[nearest.size()];
        for (int i = 0; i < weights.length; i++) {
            // Likelihoods here come from distance alone, not from the SDK's estimate: weight 1/(1
            // + km), divided by the sum, so cities 0, 1 and 3 km away get 0.57, 0.29 and 0.14.
            weights[i] = 1.0 / (1.0 + distance(here, nearest.get(i)) / 1000.0);
            total += weights[i];
        }
        List<PlaceLikelihood> likelihoods = new ArrayList<>();
        for (int i = 0; i < weights.length; i++) {
            likelihoods.add(PlaceLikelihood.newInstance(only(nearest.get(i), request.getPlaceFields()), weights[i] / total));
        }
        return Tasks.forResult(FindCurrentPlaceResponse.newInstance(likelihoods));
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
            } catch (SecurityException ignored) {
                // This provider needs the permission that was not granted.
            }
        }
        return newest;
    }

    private static float distance(Location from, Place place) {
        float[] result = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), place.getLatLng().latitude, place.getLatLng().longitude, result);
        return result[0];
    }

    private static Place only(Place place, List<Place.Field> fields) {
        return new Place(
                fields.contains(Place.Field.ID) ? place.getId() : null,
                fields.contains(Place.Field.NAME) ? place.getName() : null,
                fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null,
                fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null);
    }
}
