/*
 * Wraps a PreferenceStorage bound to the referral category for the context.
 */
package data.preference

import android.content.Context
import app.storage.PreferenceStorage

class ReferralPreference(
    context: Context,
) {

    val store: PreferenceStorage = PreferenceStorage(
        context = context,
        category = ReferralCategory(),
    )
}
