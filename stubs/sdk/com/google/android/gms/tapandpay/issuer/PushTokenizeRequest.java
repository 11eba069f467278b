// Stand-in for PushTokenizeRequest of Google Pay push provisioning (play-services-tapandpay,
// com.google.android.gms.tapandpay.issuer), which the registry does not serve. What the issuer app
// hands to TapAndPayClient.pushTokenize: the card's network and token service provider, its opaque
// payment card, last digits, display name and the cardholder's address.
package com.google.android.gms.tapandpay.issuer;

public final class PushTokenizeRequest {

    private final int network;
    private final int tokenServiceProvider;
    private final byte[] opaquePaymentCard;
    private final String lastDigits;
    private final String displayName;
    private final UserAddress userAddress;
    private final boolean isTransit;

    public PushTokenizeRequest(int network, int tokenServiceProvider, byte[] opaquePaymentCard, String lastDigits,
            String displayName, UserAddress userAddress, boolean isTransit) {
        this.network = network;
        this.tokenServiceProvider = tokenServiceProvider;
        this.opaquePaymentCard = opaquePaymentCard;
        this.lastDigits = lastDigits;
        this.displayName = displayName;
        this.userAddress = userAddress;
        this.isTransit = isTransit;
    }

    public int getNetwork() {
        return network;
    }

    public int getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    public byte[] getOpaquePaymentCard() {
        return opaquePaymentCard;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public String getDisplayName() {
        return displayName;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public boolean isTransit() {
        return isTransit;
    }
}
