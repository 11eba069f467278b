/*
 * Stores a SavedStateHandle, a key and an optional default; it defines no accessors.
 */
package app.ui2

import androidx.lifecycle.SavedStateHandle

class SavedStateDelegate<T>(
    private val handle: SavedStateHandle,
    private val key: String,
    private val defaultValue: T? = null
)
