// Stand-in for IProov, the entry point of the iProov face-capture SDK (com.iproov.sdk), which the
// registry does not serve. Only the members that the tree calls by their own names.
package com.iproov.sdk;

public final class IProov {

    private IProov() {
    }

    public enum Camera {
        FRONT,
        EXTERNAL
    }

    public static String getSDKVersion() {
        return "stand-in";
    }
}
