// Stand-in for the app's own backend (which can't be had): routes requests to the handlers.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Matches method and path ("/external/v1/cards/{cardId}/lock") to an endpoint of a handler. */
public final class Router extends Dispatcher {

    /** One endpoint: answers with the object to send as JSON, null for an empty 200, or a MockResponse. */
    public interface Endpoint {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Endpoint endpoint;

        Route(String method, String pattern, Endpoint endpoint) {
            this.method = method;
            this.segments = split(pattern);
            this.endpoint = endpoint;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final List<Route> routes = new ArrayList<>();
    private final Object lock;

    Router(Object lock) {
        this.lock = lock;
    }

    public void on(String method, String pattern, Endpoint endpoint) {
        routes.add(new Route(method, pattern, endpoint));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String rawPath = request.getRequestUrl() != null
                ? request.getRequestUrl().encodedPath() : request.getPath();
        String[] segments = split(rawPath);
        // Of the routes that match, the one with the most fixed segments wins
        // ("/cards/designs" before "/cards/{accountId}").
        Route best = null;
        Map<String, String> params = null;
        for (Route route : routes) {
            Map<String, String> found = match(route, request.getMethod(), segments);
            if (found != null && (best == null || found.size() < params.size())) {
                best = route;
                params = found;
            }
        }
        if (best != null) {
            Route route = best;
            try {
                Object result;
                // The state is shared by all endpoints; one request at a time changes it.
                synchronized (lock) {
                    result = route.endpoint.handle(new Call(request, params));
                }
                // An endpoint that answers other than with JSON (a redirect) gives its response.
                if (result instanceof MockResponse) return (MockResponse) result;
                return json(200, result == null ? "" : GSON.toJson(result));
            } catch (ApiError error) {
                return error(error.status, error.code, error.getMessage());
            } catch (com.google.gson.JsonParseException | IllegalStateException | UnsupportedOperationException
                     | NumberFormatException | ClassCastException e) {
                // A body or query of the wrong shape.
                return error(400, ApiError.VALIDATION, String.valueOf(e.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                return error(500, "gtw-internal", String.valueOf(e));
            }
        }
        // An endpoint the stand-in does not serve yet: the app shows the message (ServerApiException).
        return error(404, "gtw-no_endpoint", "No endpoint " + request.getMethod() + " " + rawPath);
    }

    static MockResponse error(int status, String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", code);
        body.addProperty("message", message);
        return json(status, body.toString());
    }

    private static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body);
    }

    private static Map<String, String> match(Route route, String method, String[] segments) {
        if (!route.method.equals(method) || route.segments.length != segments.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < segments.length; i++) {
            String expected = route.segments[i];
            String actual = decode(segments[i]);
            if (expected.startsWith("{") && expected.endsWith("}")) {
                params.put(expected.substring(1, expected.length() - 1), actual);
            } else if (!expected.equals(actual)) {
                return null;
            }
        }
        return params;
    }

    private static String decode(String segment) {
        return okhttp3.HttpUrl.parse("http://h/" + segment).pathSegments().get(0).trim();
    }

    private static String[] split(String path) {
        String trimmed = path.trim();
        while (trimmed.startsWith("/")) trimmed = trimmed.substring(1);
        while (trimmed.endsWith("/")) trimmed = trimmed.substring(0, trimmed.length() - 1);
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }
}
