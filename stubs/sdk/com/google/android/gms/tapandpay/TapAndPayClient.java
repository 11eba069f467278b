// Stand-in for TapAndPayClient of Google Pay push provisioning (play-services-tapandpay,
// com.google.android.gms.tapandpay), which the registry does not serve. The wallet on the device
// is answered by the backend stand-in (system property prirelix.api.url):
//   GET /tapandpay/wallet -> {"hardwareId":"..","walletId":".."}
// A missing walletId fails getActiveWalletId with TAP_AND_PAY_NO_ACTIVE_WALLET; an error answer
// fails the task with an ApiException carrying the HTTP status.
// pushTokenize, tokenize and createWallet stand for the Google Pay screens the real client opens:
// they send the request to the backend stand-in and hand its answer back to the activity's
// onActivityResult under the given request code, as the Google Pay screen would on closing:
//   POST /tapandpay/pushTokenize {network, tokenServiceProvider, opc, lastDigits, displayName} -> {"tokenReferenceId":".."}
//   POST /tapandpay/tokenize {tokenReferenceId, tokenServiceProvider, displayName, network}   -> {"tokenReferenceId":".."}
//   POST /tapandpay/createWallet {}                                                           -> {"walletId":".."}
// An answer gives RESULT_OK with the token id under EXTRA_ISSUER_TOKEN_ID; an error answer gives
// its HTTP status as the result code (the real screens give their status codes the same way).
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import sdkstub.BackendHttp;

public class TapAndPayClient {

    private final List<TapAndPay.DataChangedListener> listeners = new CopyOnWriteArrayList<>();

    TapAndPayClient() {
    }

    public Task<String> getStableHardwareId() {
        return Tasks.call(BackendHttp.EXECUTOR, () -> {
            String id = wallet().optString("hardwareId", "");
            if (id.isEmpty()) {
                throw new ApiException(new Status(Status.RESULT_INTERNAL_ERROR.getStatusCode(), "No hardware id"));
            }
            return id;
        });
    }

    public Task<String> getActiveWalletId() {
        return Tasks.call(BackendHttp.EXECUTOR, () -> {
            String id = wallet().optString("walletId", "");
            if (id.isEmpty()) {
                throw new ApiException(new Status(TapAndPay.TAP_AND_PAY_NO_ACTIVE_WALLET, "No active wallet"));
            }
            return id;
        });
    }

    public void registerDataChangedListener(TapAndPay.DataChangedListener listener) {
        listeners.add(listener);
    }

    public void removeDataChangedListener(TapAndPay.DataChangedListener listener) {
        listeners.remove(listener);
    }

    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        JSONObject body = new JSONObject();
        try {
            body.put("network", request.getNetwork());
            body.put("tokenServiceProvider", request.getTokenServiceProvider());
            body.put("opc", new String(request.getOpaquePaymentCard()));
            body.put("lastDigits", request.getLastDigits());
            body.put("displayName", request.getDisplayName());
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        answer(activity, "/tapandpay/pushTokenize", body, requestCode);
    }

    public void tokenize(Activity activity, String tokenReferenceId, int tokenServiceProvider, String displayName,
            int network, int requestCode) {
        JSONObject body = new JSONObject();
        try {
            body.put("tokenReferenceId", tokenReferenceId);
            body.put("tokenServiceProvider", tokenServiceProvider);
            body.put("displayName", displayName);
            body.put("network", network);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        answer(activity, "/tapandpay/tokenize", body, requestCode);
    }

    public void createWallet(Activity activity, int requestCode) {
        answer(activity, "/tapandpay/createWallet", new JSONObject(), requestCode);
    }

    private void answer(Activity activity, String path, JSONObject body, int requestCode) {
        BackendHttp.EXECUTOR.execute(() -> {
            int resultCode;
            Intent data = new Intent();
            try {
                JSONObject answer = BackendHttp.post(path, body);
                data.putExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID, answer.optString("tokenReferenceId", null));
                resultCode = Activity.RESULT_OK;
            } catch (BackendHttp.HttpError e) {
                resultCode = e.code;
            } catch (Exception e) {
                resultCode = Activity.RESULT_CANCELED;
            }
            int code = resultCode;
            new Handler(Looper.getMainLooper()).post(() -> {
                for (TapAndPay.DataChangedListener listener : listeners) {
                    listener.onDataChanged();
                }
                deliver(activity, requestCode, code, data);
            });
        });
    }

    /** Hands the result to the activity as the closing Google Pay screen would. */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject wallet() throws Exception {
        try {
            return BackendHttp.get("/tapandpay/wallet");
        } catch (BackendHttp.HttpError e) {
            throw new ApiException(new Status(e.code, e.body));
        }
    }
}
