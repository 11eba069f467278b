// Stand-in for PlacesClient of the Google Places SDK (com.google.android.libraries.places), which the
// registry serves only in versions that need a newer Compose than this build has. Asks the
// backend stand-in over HTTP (system property prirelix.api.url):
//   GET /places/autocomplete?input=&types=&sessiontoken=
//     -> {"predictions":[{"placeId","primaryText","secondaryText","fullText","types":[..]}]}
//   GET /places/details?placeId=&fields=&sessiontoken=
//     -> {"id","name","lat","lng","addressComponents":[{"name","shortName","types":[..]}]}
// An error answer fails the task with an ApiException carrying the HTTP status.
package com.google.android.libraries.places.api.net;

import android.net.Uri;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import sdkstub.BackendHttp;

/**
 * Declares the two Places calls the app makes. BackendPlacesClient answers them from an HTTP
 * backend instead of Google's service. Each call builds a relative path with query parameters,
 * fetches JSON on BackendHttp's executor and maps the answer into the model objects.
 */
public interface PlacesClient {

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    final class BackendPlacesClient implements PlacesClient {

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            Uri.Builder uri = Uri.parse("/places/autocomplete").buildUpon()
                    .appendQueryParameter("input", request.getQuery() == null ? "" : request.getQuery());
            if (request.getTypeFilter() != null) {
                uri.appendQueryParameter("types", request.getTypeFilter().name().toLowerCase(java.util.Locale.ROOT));
            }
            if (request.getSessionToken() != null) {
                uri.appendQueryParameter("sessiontoken", request.getSessionToken().toString());
            }
            String path = uri.build().toString();
            return Tasks.call(BackendHttp.EXECUTOR, () -> {
                JSONArray array = ask(path).optJSONArray("predictions");
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    List<Place.Type> types = new ArrayList<>();
                    for (String type : strings(item.optJSONArray("types"))) {
                        types.add(Place.Type.of(type));
                    }
                    predictions.add(new AutocompletePrediction(item.getString("placeId"),
                            item.optString("primaryText"), item.optString("secondaryText"),
                            item.optString("fullText"), types));
                }
                return new FindAutocompletePredictionsResponse(predictions);
            });
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            StringBuilder fields = new StringBuilder();
            for (Place.Field field : request.getPlaceFields()) {
                if (fields.length() > 0) {
                    fields.append(',');
                }
                fields.append(field.name());
            }
            Uri.Builder uri = Uri.parse("/places/details").buildUpon()
                    .appendQueryParameter("placeId", request.getPlaceId())
                    .appendQueryParameter("fields", fields.toString());
            if (request.getSessionToken() != null) {
                uri.appendQueryParameter("sessiontoken", request.getSessionToken().toString());
            }
            String path = uri.build().toString();
            return Tasks.call(BackendHttp.EXECUTOR, () -> {
                JSONObject place = ask(path);
                List<AddressComponent> components = new ArrayList<>();
                JSONArray array = place.optJSONArray("addressComponents");
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    components.add(new AddressComponent(item.optString("name"),
                            item.optString("shortName", item.optString("name")), strings(item.optJSONArray("types"))));
                }
                LatLng latLng = place.has("lat") && place.has("lng")
                        ? new LatLng(place.getDouble("lat"), place.getDouble("lng")) : null;
                // The Place gets only its id, name, position and address components, whichever
                // fields were requested; the SDK's Place can carry many more fields.
                return new FetchPlaceResponse(new Place(place.optString("id", request.getPlaceId()),
                        place.optString("name", null), latLng,
                        array == null ? null : new AddressComponents(components)));
            });
        }

        private static JSONObject ask(String path) throws ApiException, java.io.IOException {
            try {
                return BackendHttp.get(path);
            } catch (BackendHttp.HttpError e) {
                // The status code here is the backend's HTTP status, not a Places SDK status code.
                throw new ApiException(new Status(e.code, e.body));
            }
        }

        private static List<String> strings(JSONArray array) {
            List<String> list = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(array.optString(i));
            }
            return list;
        }
    }
}
