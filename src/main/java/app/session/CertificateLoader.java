/*
 * Helpers for session setup: one turns a rectangle into a JSON array, the other reads certificate
 * files from raw resources and adds each certificate to a key store as a trusted entry. A failure
 * while reading any resource ends the load with a NetworkException, so certificates from earlier
 * resources stay in the key store and later ones are not loaded.
 */
package app.session;

import android.content.Context;
import android.graphics.RectF;

import com.iproov.sdk.core.exception.IProovException;
import com.iproov.sdk.core.exception.NetworkException;
import com.iproov.sdk.logging.IPLog;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CertificateLoader {

    /**
     * Logs under the session's tag rather than this class's name.
     */
    public static final String TAG = ClientSession.class.getSimpleName();

    /**
     * Builds [left, top, width, height], so a rectangle from (10,20) to (110,70) becomes [10, 20,
     * 100, 50].
     */
    static public JSONArray toJsonArray(RectF rect) throws JSONException {
        JSONArray jsonRect = new JSONArray();
        jsonRect.put(rect.left);
        jsonRect.put(rect.top);
        jsonRect.put(rect.width());
        jsonRect.put(rect.height());
        return jsonRect;
    }

    public static void loadCertificates(final Context context,
                                        final KeyStore keyStore,
                                        final List<Integer> trustedLocations) throws
            CertificateException, IProovException {
        // The resource index n prefixes each alias, so entries from different files don't collide:
        // the second certificate of the first file is stored as ca0-1.
        for (int n = 0; n < trustedLocations.size(); ++n) {
            int stream_id = trustedLocations.get(n);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            try (InputStream caInput = new BufferedInputStream(context.getResources().openRawResource(stream_id))) {
                final Collection<? extends Certificate> chain = cf.generateCertificates(caInput);
                int i = 0;
                // This NetworkException is caught by the catch below and rethrown as a new
                // NetworkException carrying its message.
                if (chain.isEmpty()) {
                    throw new NetworkException(context, "Certificate file appears to be empty or not valid");
                }
                for (Certificate cert : chain) {
                    keyStore.setCertificateEntry("ca" + n + "-" + i, cert);
                    // The pre-increment in this log line is what advances i to the next alias
                    // index.
                    IPLog.v(TAG, "ca" + n + "-" + (++i) + "=" + ((X509Certificate) cert).getSubjectDN());
                }

            } catch (Exception e) {
                e.printStackTrace();
                throw new NetworkException(context, e.getLocalizedMessage());
            }
        }
    }
}
