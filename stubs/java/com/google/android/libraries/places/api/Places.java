/*
 * Stand-in for the Places SDK's Places (not usable here): its client answers from a place list
 * (name;lat;lon a line) at the path in system property "solrenix.places.file", default
 * stubs/data/places.csv; every call fails while initialize has given Places no non-empty key.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {
    public static final String FILE_PROPERTY = "solrenix.places.file";

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    /** True once initialize was given a non-empty key. */
    public static synchronized boolean isInitialized() {
        return apiKey != null && !apiKey.isEmpty();
    }

    /** The client uses the key that Places holds at each call. */
    public static synchronized PlacesClient createClient(Context context) {
        // Unlike the SDK, whose createClient throws IllegalStateException before initialize, this
        // always returns a client; a missing key only shows when a request fails in load.
        return new ListClient();
    }

    /** The place list; a place's id is its line's index among the places. */
    private static List<String[]> load() throws Exception {
        if (!isInitialized()) {
            throw new IllegalStateException("Places is not initialized with an API key");
        }
        List<String[]> places = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty(FILE_PROPERTY, "stubs/data/places.csv")), StandardCharsets.UTF_8)) {
            String[] parts = line.split(";");
            if (parts.length == 3) {
                places.add(parts);
            }
        }
        return places;
    }

    private static final class ListClient implements PlacesClient {
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            try {
                List<String[]> places = load();
                String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (int i = 0; i < places.size() && !query.isEmpty(); i++) {
                    String name = places.get(i)[0].trim();
                    int at = name.toLowerCase(Locale.ROOT).indexOf(query);
                    if (at >= 0) {
                        predictions.add(new AutocompletePrediction(String.valueOf(i), name, at, query.length()));
                    }
                }
                // The task comes back already complete, whereas the SDK's completes later, after a
                // network call.
                return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            try {
                List<String[]> places = load();
                int index = request.getPlaceId().matches("\\d{1,9}") ? Integer.parseInt(request.getPlaceId()) : -1;
                if (index < 0 || index >= places.size()) {
                    throw new IllegalArgumentException("unknown place id: " + request.getPlaceId());
                }
                String[] line = places.get(index);
                String name = line[0].trim();
                List<Place.Field> fields = request.getPlaceFields();
                Place place = new Place(fields.contains(Place.Field.NAME) ? name.split(",")[0] : null,
                        fields.contains(Place.Field.LAT_LNG) ? new LatLng(Double.parseDouble(line[1].trim()), Double.parseDouble(line[2].trim())) : null);
                return Tasks.forResult(FetchPlaceResponse.newInstance(place));
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }
}
