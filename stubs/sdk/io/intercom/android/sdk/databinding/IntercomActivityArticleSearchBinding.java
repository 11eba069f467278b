// Stand-in for IntercomActivityArticleSearchBinding, the view binding of the help-center search screen, of the Intercom Android SDK (see activities/IntercomMessengerActivity.kt):
// the SDK screens are never shown in this build. The app's shared click listeners name the
// SDK's click handler below, which here does nothing.
package io.intercom.android.sdk.databinding;

public class IntercomActivityArticleSearchBinding {
}
