/*
 * Puts the given value under "key", the entry KeyReader returns.
 */
package data.preference

import android.content.SharedPreferences

class KeyWriter(
    private val value: String,
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ) {
        editor.putString("key", value)
    }
}
