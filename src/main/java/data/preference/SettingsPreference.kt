/*
 * Wraps a PreferenceStorage bound to the settings category for the context.
 */
package data.preference

import android.content.Context
import app.storage.PreferenceStorage

class SettingsPreference(
    context: Context,
) {

    val store: PreferenceStorage = PreferenceStorage(
        context = context,
        category = SettingsCategory(),
    )
}
