/*
 * Stores the given debit id under "last_debit_id", which both readers and ForgetCardRemover use.
 */
package data.preference

import android.content.SharedPreferences

class LastDebitIdWriter(
    private val value: String,
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ) {
        editor.putString(
            "last_debit_id",
            value,
        )
    }
}
