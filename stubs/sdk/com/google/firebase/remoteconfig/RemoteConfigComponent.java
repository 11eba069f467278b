// Stand-in for the component of Firebase Remote Config (com.google.firebase.remoteconfig), which
// the registry does not serve. Only the type is used: the app's dependency holder keeps a lazy
// reference to it.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
}
