/*
 * Wraps a PreferenceStorage bound to the membership category for the given context.
 */
package data.preference

import android.content.Context
import app.storage.PreferenceStorage

class MembershipPreference(
    context: Context,
) {

    val store: PreferenceStorage = PreferenceStorage(
        context = context,
        category = MembershipCategory(),
    )
}
