/*
 * Wraps a PreferenceStorage bound to the analytics category for the given context.
 */
package data.preference

import android.content.Context
import app.storage.PreferenceStorage

class AnalyticsPreference(
    context: Context,
) {

    val store: PreferenceStorage = PreferenceStorage(
        context = context,
        category = AnalyticsCategory(),
    )
}
