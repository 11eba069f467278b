// Not a stand-in itself: the HTTP call that the SDK stand-ins in stubs/sdk use to ask the backend
// stand-in (stubs/backend) for what the real SDK would get from its own servers. The backend's
// address is the system property prirelix.api.url.
package sdkstub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a GET request, or a POST request with an optional JSON body, to the base address from the
 * system property, dropping one trailing slash. It parses the reply as a JSON object, and an empty
 * reply gives an empty object. A status of 400 or more throws HttpError with the reply body. Text
 * that is not a JSON object throws IOException.
 */
public final class BackendHttp {

    public static final String URL_PROPERTY = "prirelix.api.url";

    /** Where the stand-ins run their calls, off the caller's thread. */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "sdk-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private BackendHttp() {
    }

    /** Thrown when the backend answers with an error status; carries its code and body. */
    public static final class HttpError extends IOException {
        public final int code;
        public final String body;

        public HttpError(int code, String body) {
            super("HTTP " + code + ": " + body);
            this.code = code;
            this.body = body;
        }
    }

    public static JSONObject get(String path) throws IOException {
        return call("GET", path, null);
    }

    public static JSONObject post(String path, JSONObject body) throws IOException {
        return call("POST", path, body);
    }

    private static JSONObject call(String method, String path, JSONObject body) throws IOException {
        String base = System.getProperty(URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            throw new IOException("System property " + URL_PROPERTY + " is not set");
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(30_000);
            connection.setRequestProperty("Accept", "application/json");
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = stream == null ? "" : read(stream);
            if (code >= 400) {
                throw new HttpError(code, text);
            }
            try {
                return text.isEmpty() ? new JSONObject() : new JSONObject(text);
            } catch (JSONException e) {
                throw new IOException("Not a JSON object from " + path + ": " + text, e);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
