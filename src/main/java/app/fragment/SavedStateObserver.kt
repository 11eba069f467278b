package app.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle

/** Hands each saved-state result to block once, removing it from the handle before the call. */
internal class SavedStateObserver<T>(
    private val block: (T) -> Unit,
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
) : Observer<T> {
    override fun onChanged(value: T) {
        savedStateHandle.remove<T>(key)
        block(value)
    }
}
