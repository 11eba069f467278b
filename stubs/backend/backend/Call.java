// Stand-in for the app's own backend (which can't be had): one request to the stand-in server.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/** The request as a handler reads it: path parameters, query, headers and the JSON body. */
public final class Call {

    public final RecordedRequest request;
    public final Map<String, String> pathParams;
    private final String bodyText;
    private JsonElement body;

    Call(RecordedRequest request, Map<String, String> pathParams) {
        this.request = request;
        this.pathParams = pathParams;
        this.bodyText = request.getBody().readUtf8();
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    public String query(String name) {
        HttpUrl url = request.getRequestUrl();
        return url == null ? null : url.queryParameter(name);
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    /** The body as sent (e.g. a multipart upload). */
    public String text() {
        return bodyText;
    }

    public JsonElement body() {
        if (body == null) {
            body = bodyText.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(bodyText);
        }
        return body;
    }

    public JsonObject json() {
        JsonElement element = body();
        if (!element.isJsonObject()) {
            throw ApiError.badRequest(ApiError.VALIDATION, "A JSON object body is required");
        }
        return element.getAsJsonObject();
    }

    /** The first of the given keys that the body holds as a non-null value. */
    public String string(String... keys) {
        JsonObject json = json();
        for (String key : keys) {
            JsonElement value = json.get(key);
            if (value != null && !value.isJsonNull()) {
                return value.getAsString();
            }
        }
        return null;
    }

    /** Like string(), but a missing or blank value is a validation error. */
    public String required(String... keys) {
        String value = string(keys);
        if (value == null || value.trim().isEmpty()) {
            throw ApiError.badRequest(ApiError.VALIDATION, keys[0] + " is required");
        }
        return value;
    }

    public Boolean bool(String key) {
        JsonElement value = json().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsBoolean();
    }
}
