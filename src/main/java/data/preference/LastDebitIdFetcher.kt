/*
 * Reads "last_debit_id", yielding an empty string rather than null when unset.
 */
package data.preference

import android.content.SharedPreferences

object LastDebitIdFetcher : (SharedPreferences) -> String? {

    override fun invoke(
        preferences: SharedPreferences,
    ): String? = preferences.getString("last_debit_id", "")
}
