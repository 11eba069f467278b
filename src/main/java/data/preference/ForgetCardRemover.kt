/*
 * Removes "last_debit_id" and applies the edit itself, unlike the writers that only stage changes.
 */
package data.preference

import android.content.SharedPreferences

object ForgetCardRemover : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ) {
        editor.remove("last_debit_id").apply()
    }
}
