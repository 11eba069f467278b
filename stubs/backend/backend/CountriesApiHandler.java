// Stand-in for the app's own backend (which can't be had): the endpoint of the app's api/CountriesApi
// (the countries offered on the residence screen).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Locale;

/** All supported residence countries; suggested are those that speak the request's Accept-Language. */
final class CountriesApiHandler {

    private final BackendState state;

    CountriesApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/dictionary/suggested-countries", this::suggested);
        router.on("POST", "/external/v1/dictionary/wait-list", this::joinWaitList);
    }

    private Object suggested(Call call) {
        String header = call.header("Accept-Language");
        String language = header == null ? "" : header.split("[-,;_]")[0].trim().toLowerCase(Locale.ROOT);
        JsonArray suggested = new JsonArray();
        JsonArray all = new JsonArray();
        for (String country : state.supportedResidenceCountries) {
            all.add(country);
            for (Locale locale : Locale.getAvailableLocales()) {
                if (country.equals(locale.getCountry()) && language.equals(locale.getLanguage())) {
                    suggested.add(country);
                    break;
                }
            }
        }
        JsonObject dto = new JsonObject();
        dto.add("suggested", suggested);
        dto.add("all", all);
        return dto;
    }

    /** The wait list of the countries not served yet: an e-mail address to tell when one opens. */
    private Object joinWaitList(Call call) {
        String email = call.required("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw ApiError.badRequest(ApiError.VALIDATION, "This email address is not valid");
        }
        synchronized (state) {
            if (!state.residenceWaitList.contains(email)) state.residenceWaitList.add(email);
        }
        return null;
    }
}
