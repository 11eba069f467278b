/*
 * Puts the given id under "device_id", the key DeviceIdReader reads back.
 */
package data.preference

import android.content.SharedPreferences

class DeviceIdWriter(
    private val value: String,
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ) {
        editor.putString("device_id", value)
    }
}
