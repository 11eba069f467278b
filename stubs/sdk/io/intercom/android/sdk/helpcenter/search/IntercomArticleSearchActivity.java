// Stand-in for IntercomArticleSearchActivity, the help-center search screen, of the Intercom Android SDK (see activities/IntercomMessengerActivity.kt):
// the SDK screens are never shown in this build. The app's shared click listeners name the
// SDK's click handler below, which here does nothing.
package io.intercom.android.sdk.helpcenter.search;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding;

public class IntercomArticleSearchActivity extends AppCompatActivity {

    public static void s(IntercomActivityArticleSearchBinding binding, View view) {
    }

    public static void u(IntercomArticleSearchActivity activity, View view) {
    }
}
