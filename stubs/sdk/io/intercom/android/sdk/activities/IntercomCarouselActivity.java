// Stand-in for IntercomCarouselActivity, the onboarding carousel screen, of the Intercom Android SDK (see activities/IntercomMessengerActivity.kt):
// the SDK screens are never shown in this build. The app's shared click listeners name the
// SDK's click handler below, which here does nothing.
package io.intercom.android.sdk.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class IntercomCarouselActivity extends AppCompatActivity {

    public static void s(IntercomCarouselActivity activity, View view) {
    }
}
