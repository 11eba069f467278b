// Stand-in for TapAndPay of Google Pay push provisioning (play-services-tapandpay,
// com.google.android.gms.tapandpay), which the registry does not serve.
package com.google.android.gms.tapandpay;

import android.content.Context;

public final class TapAndPay {

    /** Status code of a device that has no active wallet. */
    public static final int TAP_AND_PAY_NO_ACTIVE_WALLET = 15002;

    /** Extra of the result intent that carries the token reference id. */
    public static final String EXTRA_ISSUER_TOKEN_ID = "extra_issuer_token_id";

    private TapAndPay() {
    }

    public static TapAndPayClient getClient(Context context) {
        return new TapAndPayClient();
    }

    public interface DataChangedListener {
        void onDataChanged();
    }
}
