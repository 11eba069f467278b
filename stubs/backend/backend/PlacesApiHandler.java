// Stand-in for the address lookup the app's Places client asks (the Places SDK stand-in in stubs/sdk
// sends its autocomplete and place-details requests here): a small in-memory gazetteer of addresses.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Address suggestions whose text holds every word of the input; the details of one suggestion. */
final class PlacesApiHandler {

    /** One known address: its id and the components the details answer names. */
    private static final class Place {
        final String id;
        final String number;
        final String route;
        final String city;
        final String postalCode;
        final String country;
        final double lat;
        final double lng;

        Place(String id, String number, String route, String city, String postalCode, String country,
                double lat, double lng) {
            this.id = id;
            this.number = number;
            this.route = route;
            this.city = city;
            this.postalCode = postalCode;
            this.country = country;
            this.lat = lat;
            this.lng = lng;
        }

        String title() {
            return number + " " + route;
        }

        String subtitle() {
            return city + " " + postalCode + ", " + country;
        }
    }

    /**
     * Only these five fixed addresses can ever be suggested or detailed, unlike the Google Places
     * service, which searches its own worldwide address data.
     */
    private final List<Place> places = new ArrayList<>(List.of(
            new Place("place-gb-1", "10", "Downing Street", "London", "SW1A 2AA", "GB", 51.5034, -0.1276),
            new Place("place-gb-2", "221B", "Baker Street", "London", "NW1 6XE", "GB", 51.5238, -0.1586),
            new Place("place-gb-3", "1", "Princes Street", "Edinburgh", "EH2 2EQ", "GB", 55.9533, -3.1883),
            new Place("place-de-1", "1", "Unter den Linden", "Berlin", "10117", "DE", 52.5170, 13.3889),
            new Place("place-fr-1", "5", "Avenue Anatole France", "Paris", "75007", "FR", 48.8584, 2.2945)));

    void register(Router router) {
        router.on("GET", "/places/autocomplete", this::autocomplete);
        router.on("GET", "/places/details", this::details);
    }

    private Object autocomplete(Call call) {
        String input = call.query("input");
        if (input == null || input.isBlank()) throw ApiError.badRequest(ApiError.VALIDATION, "input is required");
        String[] words = input.toLowerCase(Locale.ROOT).trim().split("\\s+");
        JsonArray predictions = new JsonArray();
        for (Place place : places) {
            String text = (place.title() + " " + place.subtitle()).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) all &= text.contains(word);
            if (!all) continue;
            JsonObject item = new JsonObject();
            item.addProperty("placeId", place.id);
            item.addProperty("primaryText", place.title());
            item.addProperty("secondaryText", place.subtitle());
            item.addProperty("fullText", place.title() + ", " + place.subtitle());
            JsonArray types = new JsonArray();
            // Every suggestion here is typed STREET_ADDRESS, whereas the Places service gives each
            // prediction the types of the place it names.
            types.add("STREET_ADDRESS");
            item.add("types", types);
            predictions.add(item);
        }
        JsonObject dto = new JsonObject();
        dto.add("predictions", predictions);
        return dto;
    }

    private Object details(Call call) {
        String id = call.query("placeId");
        for (Place place : places) {
            if (!place.id.equals(id)) continue;
            JsonArray components = new JsonArray();
            components.add(component(place.number, place.number, "street_number"));
            components.add(component(place.route, place.route, "route"));
            components.add(component(place.city, place.city, "locality"));
            components.add(component(place.postalCode, place.postalCode, "postal_code"));
            components.add(component(place.country, place.country, "country"));
            JsonObject dto = new JsonObject();
            dto.addProperty("id", place.id);
            dto.addProperty("name", place.title());
            dto.addProperty("lat", place.lat);
            dto.addProperty("lng", place.lng);
            dto.add("addressComponents", components);
            return dto;
        }
        throw ApiError.notFound("Place");
    }

    private static JsonObject component(String name, String shortName, String type) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("shortName", shortName);
        JsonArray types = new JsonArray();
        types.add(type);
        item.add("types", types);
        return item;
    }
}
