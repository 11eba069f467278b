// Stand-in for ArticleFragment, the help-center article screen, of the Intercom Android SDK (see activities/IntercomMessengerActivity.kt):
// the SDK screens are never shown in this build. The app's shared click listeners name the
// SDK's click handler below, which here does nothing.
package io.intercom.android.sdk.helpcenter.articles;

import android.view.View;

import androidx.fragment.app.Fragment;

public class ArticleFragment extends Fragment {

    public static void w(ArticleFragment fragment, View view) {
    }

    public static void x(ArticleFragment fragment, View view) {
    }

    public static void y(ArticleFragment fragment, View view) {
    }

    public static void B(ArticleFragment fragment, View view) {
    }

    public static void z(ArticleFragment fragment, View view) {
    }
}
