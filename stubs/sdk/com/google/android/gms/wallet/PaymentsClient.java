// Stand-in for PaymentsClient of Google Pay (play-services-wallet, com.google.android.gms.wallet),
// which the registry does not serve. It approves nothing itself: loadPaymentData passes the
// request to the backend stand-in (system property prirelix.api.url),
//   POST /googlepay/payment-data {"environment":n,"request":{..request JSON..}}
// and the task carries the payment data JSON that the backend answers, or fails with an
// ApiException carrying the HTTP status when the backend refuses. isReadyToPay asks the same way,
//   POST /googlepay/is-ready-to-pay {"environment":n,"request":{..request JSON..}} -> {"result":bool}
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.json.JSONObject;
import sdkstub.BackendHttp;

public class PaymentsClient {

    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.call(BackendHttp.EXECUTOR, () -> {
            JSONObject body = new JSONObject()
                    .put("environment", environment)
                    .put("request", new JSONObject(request.toJson()));
            try {
                return PaymentData.fromJson(BackendHttp.post("/googlepay/payment-data", body).toString());
            } catch (BackendHttp.HttpError e) {
                throw new ApiException(new Status(e.code, e.body));
            }
        });
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.call(BackendHttp.EXECUTOR, () -> {
            JSONObject body = new JSONObject()
                    .put("environment", environment)
                    .put("request", new JSONObject(request.toJson()));
            try {
                return BackendHttp.post("/googlepay/is-ready-to-pay", body).optBoolean("result", false);
            } catch (BackendHttp.HttpError e) {
                throw new ApiException(new Status(e.code, e.body));
            }
        });
    }
}
