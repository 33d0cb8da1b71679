// Stand-in for the Google Places SDK (com.google.android.libraries.places:places): Maven Central serves only
// 6.x, too new for this build, and the SDK answers from Google's servers. A plain stand-in: the client
// needs initialize() first, as the SDK's does, and knows a small list of places in Athens (name, address,
// position). An autocomplete query gets the places whose name or address holds the query (ignoring case)
// and that lie inside the search area when one is given; a fetch gets the place of a prediction's id, and
// an unknown id fails. Only the members the app calls.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {
    private static String apiKey;

    /** The known places: id, name, address, latitude, longitude. */
    private static final String[][] PLACES = {
            {"place-syntagma", "Syntagma Square", "Syntagma, Athens 105 63", "37.9755", "23.7348"},
            {"place-monastiraki", "Monastiraki Square", "Monastiraki, Athens 105 55", "37.9761", "23.7256"},
            {"place-kolonaki", "Kolonaki Square", "Kolonaki, Athens 106 73", "37.9780", "23.7413"},
            {"place-omonia", "Omonia Square", "Omonia, Athens 104 31", "37.9841", "23.7280"},
            {"place-acropolis-museum", "Acropolis Museum", "Dionysiou Areopagitou 15, Athens 117 42", "37.9685", "23.7285"},
            {"place-athens-market", "Athens Central Market", "Athinas 42, Athens 105 51", "37.9806", "23.7271"},
    };

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        Places.apiKey = apiKey;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient() {
            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
                String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (String[] place : PLACES) {
                    boolean matches = place[1].toLowerCase(Locale.ROOT).contains(query) || place[2].toLowerCase(Locale.ROOT).contains(query);
                    if (!query.isEmpty() && matches && inside(request.getLocationRestriction(), position(place))) {
                        predictions.add(new AutocompletePrediction(place[0], place[1], place[2]));
                    }
                }
                return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
            }

            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                for (String[] place : PLACES) {
                    if (place[0].equals(request.getPlaceId())) return Tasks.forResult(new FetchPlaceResponse(new Place(position(place))));
                }
                return Tasks.forException(new IllegalArgumentException("Unknown place id: " + request.getPlaceId()));
            }
        };
    }

    private static LatLng position(String[] place) {
        return new LatLng(Double.parseDouble(place[3]), Double.parseDouble(place[4]));
    }

    private static boolean inside(RectangularBounds area, LatLng point) {
        return area == null || (point.latitude >= area.getSouthwest().latitude && point.latitude <= area.getNortheast().latitude
                && point.longitude >= area.getSouthwest().longitude && point.longitude <= area.getNortheast().longitude);
    }
}
