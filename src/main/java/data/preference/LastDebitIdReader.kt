/*
 * Same lookup as LastDebitIdFetcher: "last_debit_id" with an empty-string fallback when unset.
 */
package data.preference

import android.content.SharedPreferences

object LastDebitIdReader : (SharedPreferences) -> String? {

    override fun invoke(
        preferences: SharedPreferences,
    ): String? = preferences.getString("last_debit_id", "")
}
