// Stand-in for the Xiaomi GetApps install-referrer client (com.miui.referrer), which no registry serves: the
// AppsFlyer SDK that the app's AppsFlyerTracker starts links against these types. Only the members it calls.
// This host has no GetApps store, so a connection is never made and the listener hears that the feature is missing.
package com.miui.referrer.api;

import android.content.Context;

/** Connection to the store's install-referrer service. */
public final class GetAppsReferrerClient {

    /** Response code: the store that answers referrer requests is not on this device. */
    public static final int FEATURE_NOT_SUPPORTED = 2;

    public static final Companion Companion = new Companion();

    private boolean ready;

    private GetAppsReferrerClient() {
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        ready = false;
        listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
    }

    public boolean isReady() {
        return ready;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Not connected to the GetApps store");
    }

    public void endConnection() {
        ready = false;
    }

    public static final class Companion {

        private Companion() {
        }

        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {

        private Builder() {
        }

        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }
}
