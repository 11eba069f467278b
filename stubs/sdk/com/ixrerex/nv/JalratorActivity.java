// Stand-in for the verification screen of the document-verification SDK, which the
// registry does not serve (its packages are named com.ixrerex here; the parts of it that the tree
// holds are the app's own).
// The document and face capture can't be run here: the activity hands the verification to the
// SDK's server (the backend stand-in, system property prirelix.api.url),
//   POST /jalrator/verifications {apiToken, dataCenter, userReference, callbackUrl,
//                                 enableVerification, enableIdentityVerification} -> {"scanReference"}
// and finishes RESULT_OK with EXTRA_SCAN_REFERENCE, or RESULT_CANCELED with EXTRA_ERROR_CODE and
// EXTRA_ERROR_MESSAGE when the server refuses or can't be reached (or the user backs out first).
package com.ixrerex.nv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import org.json.JSONObject;
import sdkstub.BackendHttp;

public class JalratorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent()
                .putExtra(JalratorSDK.EXTRA_ERROR_CODE, "G00000")
                .putExtra(JalratorSDK.EXTRA_ERROR_MESSAGE, "Cancelled by end-user"));
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        BackendHttp.EXECUTOR.execute(() -> {
            int code;
            Intent data = new Intent();
            try {
                JSONObject body = new JSONObject()
                        .put("apiToken", intent.getStringExtra(JalratorSDK.EXTRA_API_TOKEN))
                        .put("dataCenter", intent.getStringExtra(JalratorSDK.EXTRA_DATA_CENTER))
                        .put("userReference", intent.getStringExtra(JalratorSDK.EXTRA_USER_REFERENCE))
                        .put("callbackUrl", intent.getStringExtra(JalratorSDK.EXTRA_CALLBACK_URL))
                        .put("enableVerification", intent.getBooleanExtra(JalratorSDK.EXTRA_ENABLE_VERIFICATION, false))
                        .put("enableIdentityVerification", intent.getBooleanExtra(JalratorSDK.EXTRA_ENABLE_IDENTITY_VERIFICATION, false));
                JSONObject answer = BackendHttp.post("/jalrator/verifications", body);
                code = RESULT_OK;
                data.putExtra(JalratorSDK.EXTRA_SCAN_REFERENCE, answer.getString("scanReference"));
            } catch (BackendHttp.HttpError e) {
                code = RESULT_CANCELED;
                data.putExtra(JalratorSDK.EXTRA_ERROR_CODE, String.valueOf(e.code));
                data.putExtra(JalratorSDK.EXTRA_ERROR_MESSAGE, e.body);
            } catch (Exception e) {
                code = RESULT_CANCELED;
                data.putExtra(JalratorSDK.EXTRA_ERROR_CODE, "A10000");
                data.putExtra(JalratorSDK.EXTRA_ERROR_MESSAGE, String.valueOf(e.getMessage()));
            }
            int resultCode = code;
            runOnUiThread(() -> {
                if (!isFinishing()) {
                    setResult(resultCode, data);
                    finish();
                }
            });
        });
    }
}
