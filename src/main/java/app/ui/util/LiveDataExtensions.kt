/*
 * Reads a LiveData's current value, throwing IllegalStateException when it is null.
 */
package app.ui.util

import androidx.lifecycle.LiveData

object LiveDataExtensions {

    @JvmStatic
    fun <T> LiveData<T>.requireValue(): T {
        return checkNotNull(this.value) { "Please provide a value before requiring it" }
    }
}
