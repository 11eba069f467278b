// Stand-in for the verification SDK entry point (JalratorSDK) of the document-verification SDK,
// which the
// registry does not serve (its packages are named com.ixrerex here; the parts of it that the tree
// holds are the app's own).
// getIntent starts JalratorActivity, which hands the verification to the SDK's server (the
// backend stand-in) and returns the scan reference or the error in the EXTRA_* extras.
package com.ixrerex.nv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import com.ixrerex.MobileSDK;
import com.ixrerex.core.enums.IxrerexDataCenter;

public class JalratorSDK extends MobileSDK {

    public static final int REQUEST_CODE = 200;
    public static final String EXTRA_SCAN_REFERENCE = "com.ixrerex.nv.JalratorSDK.EXTRA_SCAN_REFERENCE";
    public static final String EXTRA_ERROR_CODE = "com.ixrerex.nv.JalratorSDK.EXTRA_ERROR_CODE";
    public static final String EXTRA_ERROR_MESSAGE = "com.ixrerex.nv.JalratorSDK.EXTRA_ERROR_MESSAGE";

    static final String EXTRA_API_TOKEN = "com.ixrerex.nv.JalratorSDK.EXTRA_API_TOKEN";
    static final String EXTRA_DATA_CENTER = "com.ixrerex.nv.JalratorSDK.EXTRA_DATA_CENTER";
    static final String EXTRA_USER_REFERENCE = "com.ixrerex.nv.JalratorSDK.EXTRA_USER_REFERENCE";
    static final String EXTRA_CALLBACK_URL = "com.ixrerex.nv.JalratorSDK.EXTRA_CALLBACK_URL";
    static final String EXTRA_ENABLE_VERIFICATION = "com.ixrerex.nv.JalratorSDK.EXTRA_ENABLE_VERIFICATION";
    static final String EXTRA_ENABLE_IDENTITY_VERIFICATION = "com.ixrerex.nv.JalratorSDK.EXTRA_ENABLE_IDENTITY_VERIFICATION";

    private Activity activity;
    private final String apiToken;
    private final IxrerexDataCenter dataCenter;
    private String userReference;
    private String callbackUrl;
    private boolean enableVerification;
    private boolean enableIdentityVerification;

    private JalratorSDK(Activity activity, String apiToken, IxrerexDataCenter dataCenter) {
        this.activity = activity;
        this.apiToken = apiToken;
        this.dataCenter = dataCenter;
    }

    /** The device needs a camera; the token and secret must be given. */
    public static JalratorSDK create(Activity activity, String apiToken, String apiSecret, IxrerexDataCenter dataCenter) {
        if (apiToken == null || apiToken.isEmpty() || apiSecret == null || apiSecret.isEmpty()) {
            throw new IllegalArgumentException("API token and secret are required");
        }
        if (!isSupportedPlatform(activity)) {
            throw new IllegalStateException("This platform is not supported");
        }
        return new JalratorSDK(activity, apiToken, dataCenter);
    }

    public static boolean isSupportedPlatform(Context context) {
        return Build.VERSION.SDK_INT >= 21
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public void setEnableVerification(boolean enable) {
        this.enableVerification = enable;
    }

    public void setEnableIdentityVerification(boolean enable) {
        this.enableIdentityVerification = enable;
    }

    public void setUserReference(String userReference) {
        this.userReference = userReference;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public Intent getIntent() {
        if (activity == null) {
            throw new IllegalStateException("The SDK was destroyed");
        }
        return new Intent(activity, JalratorActivity.class)
                .putExtra(EXTRA_API_TOKEN, apiToken)
                .putExtra(EXTRA_DATA_CENTER, dataCenter.name())
                .putExtra(EXTRA_USER_REFERENCE, userReference)
                .putExtra(EXTRA_CALLBACK_URL, callbackUrl)
                .putExtra(EXTRA_ENABLE_VERIFICATION, enableVerification)
                .putExtra(EXTRA_ENABLE_IDENTITY_VERIFICATION, enableIdentityVerification);
    }

    public void destroy() {
        activity = null;
    }
}
