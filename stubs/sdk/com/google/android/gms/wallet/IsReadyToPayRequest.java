// Stand-in for IsReadyToPayRequest of Google Pay (play-services-wallet,
// com.google.android.gms.wallet), which the registry does not serve. Holds the request JSON.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {

    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
