// Stand-in for PaymentDataRequest of Google Pay (play-services-wallet,
// com.google.android.gms.wallet), which the registry does not serve. Holds the request JSON.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
