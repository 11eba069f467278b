// Stand-in for HomeFragmentBase, the messenger home screen, of the Intercom Android SDK (see activities/IntercomMessengerActivity.kt):
// the SDK screens are never shown in this build. The app's shared click listeners name the
// SDK's click handler below, which here does nothing.
package io.intercom.android.sdk.homescreen;

import android.view.View;

import androidx.fragment.app.Fragment;

public class HomeFragmentBase extends Fragment {

    public static void w(HomeFragmentBase fragment, View view) {
    }

    public static void x(HomeFragmentBase fragment, View view) {
    }
}
