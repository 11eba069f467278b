/*
 * Invoked as an emitter listener: it logs the connection and builds the client_start message, made
 * of device and app details, a hashed device id, the capture variant, the assurance types the
 * sensors allow, sensor details, supported codecs, the device assurance level and, when that level
 * isn't 1, a public key and a signature over the token. Everything is read from the
 * VerificationSession reached through the session's listener. The message is emitted only if the
 * session is still connected once it is built, and the server's reply goes to SessionAckCallback.
 */
package app.session;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Sensor;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import app.assurance.DeviceAssuranceLevel;
import app.encoder.CodecNames;
import app.hashing.HashUtil;
import app.model.CaptureMode;
import app.sensor.SensorMonitor;
import app.util.SmoothingUtil;
import app.verify.CaptureSettings;
import app.verify.Variants;
import app.verify.VerificationSession;
import app.verify.VerificationSession.SessionListener;

import com.iproov.sdk.IProov;
import com.iproov.sdk.core.exception.KeyStoreManagerException;
import com.iproov.sdk.logging.IPLog;
import com.ixrerex.nv.R;

import io.socket.emitter.Emitter;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClientStartSender implements Emitter.Listener {

    /**
     * Outer instance.
     */
    public final ClientSession session;

    /**
     * Constructor.
     *
     * @param session the Outer instance
     */
    public ClientStartSender(final ClientSession session) {
        this.session = session;
    }

    @Override
    public final void call(final Object[] args) {
        IPLog.d(ClientSession.TAG, "Connected!");

        // The session's listener is cast to SessionListener; its this$0 field gives the
        // VerificationSession that holds context, token and options.
        final SessionListener listener = (SessionListener) session.listener;
        final VerificationSession verification = listener.this$0;
        final Context context = verification.context;
        final String token = verification.token;
        final CaptureSettings settings = verification.options.captureSettings;

        // Screen size in pixels comes from the default display and is sent as width and height
        // strings.
        final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);

        // All values are strings because the map is typed String to String; the JSONObject built
        // from it below copies these entries.
        final HashMap<String, String> info = new HashMap<>();
        info.put("platform", "Android");
        info.put("name", Build.MODEL);
        info.put("model", Build.BRAND);
        info.put("language", Locale.getDefault().getLanguage());
        info.put("language_file", context.getResources().getString(R.string.iproov__language_file));
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("os", Build.DISPLAY);
        info.put("type", Build.DEVICE);
        // This is the DisplayMetrics toString text, not a single number.
        info.put("dpi", context.getResources().getDisplayMetrics().toString());
        info.put("width", String.valueOf(size.x));
        info.put("height", String.valueOf(size.y));
        info.put("version", Build.VERSION.RELEASE);
        // details and identifier both carry the raw Android ID.
        info.put("details", Settings.Secure.getString(context.getApplicationContext().getContentResolver(), "android_id"));
        info.put("identifier", Settings.Secure.getString(context.getApplicationContext().getContentResolver(), "android_id"));
        info.put("app_id", context.getPackageName());
        info.put("app_version", IProov.getSDKVersion());
        info.put("sdk_version", "6.4.1");
        info.put("token", token);
        info.put("language_version", "0.9.25");
        info.put("gaze_x_buffer", "0.045");
        info.put("transport", "socketio");

        // The device id is HashUtil's hash of the Android ID with a fixed suffix; if the hash
        // algorithm is unavailable it stays null.
        final String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        String deviceId;
        try {
            deviceId = HashUtil.hash(androidId + "iProov");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            deviceId = null;
        }
        info.put("device_id", deviceId);
        info.put("variant", Variants.nameOf(settings.variant));

        final JSONObject clientStart = new JSONObject(info);

        // Genuine presence is always offered; liveness is added below only when the sensors allow
        // it.
        final JSONArray assuranceTypes = new JSONArray();
        assuranceTypes.put(CaptureMode.GENUINE_PRESENCE_ASSURANCE);

        final SensorMonitor monitor = verification.sensorMonitor;
        // Debug log of every sensor the device reports, with the on state the monitor recorded for
        // its type, null where none was recorded.
        for (Sensor sensor : monitor.sensorManager.getSensorList(Sensor.TYPE_ALL)) {
            IPLog.d(SensorMonitor.TAG, String.format("Available Sensors [%s] Type = %s ON = %s", sensor.getName(),
                    Integer.valueOf(sensor.getType()), monitor.sensorStates.get(Integer.valueOf(sensor.getType()))));
        }

        // Liveness needs an active accelerometer or linear acceleration sensor
        final SensorMonitor sensors = verification.sensorMonitor;
        // A state of TRUE for either type is enough; a missing or false state for both leaves
        // liveness out.
        if (sensors.sensorStates.get(Sensor.TYPE_ACCELEROMETER) == Boolean.TRUE
                || sensors.sensorStates.get(Integer.valueOf(Sensor.TYPE_LINEAR_ACCELERATION)) == Boolean.TRUE) {
            assuranceTypes.put(CaptureMode.LIVENESS);
        } else {
            IPLog.w(VerificationSession.TAG, "Liveness not available in supported_assurance_types due to sensors lacking");
        }

        // Five sensor types are described in a fixed order: accelerometer, linear acceleration,
        // gyroscope, gravity, rotation vector.
        final JSONArray sensorDetails = new JSONArray();
        sensorDetails.put(listener.describeSensor(Sensor.TYPE_ACCELEROMETER));
        sensorDetails.put(listener.describeSensor(Sensor.TYPE_LINEAR_ACCELERATION));
        sensorDetails.put(listener.describeSensor(Sensor.TYPE_GYROSCOPE));
        sensorDetails.put(listener.describeSensor(Sensor.TYPE_GRAVITY));
        sensorDetails.put(listener.describeSensor(Sensor.TYPE_ROTATION_VECTOR));

        // The puts share one try, so a JSONException skips every later field, yet the message is
        // still sent with whatever was added before it.
        try {
            clientStart.put("avs", sensorDetails);
            clientStart.put("supported_assurance_types", assuranceTypes);
            final String[] codecs = CodecNames.supportedCodecs(verification.encoderConfig);
            clientStart.put("supported_codecs", new JSONArray(codecs));
            clientStart.put("dal", DeviceAssuranceLevel.nameOf(verification.assuranceLevel));
            // For any level other than 1, the DER public key and a signature of the token bytes
            // are both encoded with SmoothingUtil; both are computed before either put, so a
            // signing failure adds neither.
            if (verification.assuranceLevel != 1) {
                final PublicKey publicKey = verification.keyStoreManager.keyPair.getPublic();
                final String encodedKey = SmoothingUtil.encode(new com.iproov.sdk.crypto.PublicKey(publicKey).getDer());
                final String signature = SmoothingUtil.encode(
                        verification.keyStoreManager.sign(verification.token.getBytes()));
                clientStart.put("pky", encodedKey);
                clientStart.put("tsg", signature);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            IPLog.w(VerificationSession.TAG, "Failed to add supported_assurance_types: " + e.getMessage());
        } catch (KeyStoreManagerException e) {
            e.printStackTrace();
            IPLog.w(VerificationSession.TAG, "Failed to add device assurance info:" + e.getMessage());
        }

        // The connected check, the id put and the emit all run while holding the session's
        // monitor; if the socket is no longer connected, nothing is sent.
        final ClientSession clientSession = verification.session;
        synchronized (clientSession) {
            if (clientSession.isConnected()) {
                try {
                    // A failed id put is ignored and the message goes out without an id.
                    clientStart.put("id", clientSession.clientInfo.id);
                } catch (JSONException ignored) {
                }
                IPLog.d(ClientSession.TAG, "Sending client_start");
                // The reply is handled by SessionAckCallback, which stores the session id.
                clientSession.emit("client_start", clientStart, new SessionAckCallback(clientSession));
            }
        }
    }

}
