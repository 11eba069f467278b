/*
 * Property delegate over one SavedStateHandle key; reads fall back to defaultValue when the key is
 * missing or holds null, and writes store under that key.
 */
package app.ui2

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

class SavedStateProperty<T>(
    val handle: SavedStateHandle,
    val key: String,
    private val defaultValue: T? = null
) {

    operator fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): T? {
        return handle.get<T?>(key) ?: defaultValue
    }

    operator fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: T?
    ) {
        handle[key] = value
    }


}
