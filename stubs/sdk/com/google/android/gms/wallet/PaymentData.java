// Stand-in for PaymentData of Google Pay (play-services-wallet, com.google.android.gms.wallet),
// which the registry does not serve. Holds the payment data JSON that the wallet answered.
package com.google.android.gms.wallet;

public final class PaymentData {

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
