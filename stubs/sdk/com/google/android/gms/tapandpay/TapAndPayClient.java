// Stand-in for TapAndPayClient of Google Pay push provisioning (play-services-tapandpay,
// com.google.android.gms.tapandpay), which the registry does not serve. The wallet on the device
// is answered by the backend stand-in (system property prirelix.api.url):
//   GET /tapandpay/wallet -> {"hardwareId":"..","walletId":".."}
// A missing walletId fails getActiveWalletId with TAP_AND_PAY_NO_ACTIVE_WALLET; an error answer
// fails the task with an ApiException carrying the HTTP status.
package com.google.android.gms.tapandpay;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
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

    private static JSONObject wallet() throws Exception {
        try {
            return BackendHttp.get("/tapandpay/wallet");
        } catch (BackendHttp.HttpError e) {
            throw new ApiException(new Status(e.code, e.body));
        }
    }
}
