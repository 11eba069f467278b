// Stand-in for IntercomMessengerActivity, the messenger (chat) screen of the Intercom Android SDK,
// which the registry serves only with a newer AndroidX and compose closure than this build uses.
// The app only checks whether this screen is the current activity; the messenger itself can't be
// shown here, so the screen is an empty activity.
package io.intercom.android.sdk.activities

import androidx.appcompat.app.AppCompatActivity

class IntercomMessengerActivity : AppCompatActivity()
