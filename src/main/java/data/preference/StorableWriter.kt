/*
 * Puts the given value under "storable", the entry StorableReader returns.
 */
package data.preference

import android.content.SharedPreferences

class StorableWriter(
    private val value: String,
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ) {
        editor.putString("storable", value)
    }
}
