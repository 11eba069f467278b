/*
 * Reads whether the color mode follows the system, defaulting to true when unset.
 */
package data.preference

import android.content.SharedPreferences

object FollowSystemReader : (SharedPreferences) -> Boolean {

    override fun invoke(
        preferences: SharedPreferences,
    ): Boolean = preferences.getBoolean(
        "FIELD_FOLLOW_THE_SYSTEM",
        true,
    )
}
