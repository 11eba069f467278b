// Stand-in for the Xiaomi GetApps install-referrer client (com.miui.referrer), which no registry serves: the
// AppsFlyer SDK that the app's AppsFlyerTracker starts links against these types. Only the members it calls.
package com.miui.referrer.api;

/** Told by {@link GetAppsReferrerClient#startConnection} how the connection to the store went. */
public interface GetAppsReferrerStateListener {

    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
