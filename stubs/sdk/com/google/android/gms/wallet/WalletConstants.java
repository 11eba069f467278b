// Stand-in for WalletConstants of Google Pay (play-services-wallet, com.google.android.gms.wallet),
// which the registry does not serve.
package com.google.android.gms.wallet;

public final class WalletConstants {

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
