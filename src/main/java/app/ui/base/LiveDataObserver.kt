package app.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Forwards the values of [liveData] to [observer], leaving out the first [skipCount] deliveries
 * (0 forwards the current value too).
 */
class LiveDataObserver<T>(
    private val observer: Observer<T>,
    private val liveData: LiveData<T>,
    private val skipCount: Int,
) : Observer<T> {
    private var delivered = 0

    override fun onChanged(value: T) {
        if (delivered++ < skipCount) return
        observer.onChanged(value)
    }
}
