// Stand-in for the configuration resolver of Firebase Performance Monitoring
// (com.google.firebase.perf.config), which the registry does not serve in a usable version. One
// shared instance, as in the library.
package com.google.firebase.perf.config;

public class ConfigResolver {

    private static final ConfigResolver INSTANCE = new ConfigResolver();

    private ConfigResolver() {
    }

    public static ConfigResolver getInstance() {
        return INSTANCE;
    }
}
