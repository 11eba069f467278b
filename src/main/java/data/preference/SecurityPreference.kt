/*
 * Wraps a PreferenceStorage bound to the security category for the context.
 */
package data.preference

import android.content.Context
import app.storage.PreferenceStorage

class SecurityPreference(
    context: Context,
) {

    val store: PreferenceStorage = PreferenceStorage(
        context = context,
        category = SecurityCategory(),
    )
}
