/*
 * Wraps a PreferenceStorage bound to the pushes category for the given context.
 */
package data.preference

import android.content.Context
import app.storage.PreferenceStorage

class PushesPreference(
    context: Context,
) {

    val store: PreferenceStorage = PreferenceStorage(
        context = context,
        category = PushesCategory(),
    )
}
