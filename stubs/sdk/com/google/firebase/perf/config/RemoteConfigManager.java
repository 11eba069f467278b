// Stand-in for the remote configuration holder of Firebase Performance Monitoring
// (com.google.firebase.perf.config), which the registry does not serve in a usable version. One
// shared instance, as in the library.
package com.google.firebase.perf.config;

public class RemoteConfigManager {

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
