package app.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Holds a screen state that views read and write both ways (a two-way bound switch, for example).
 * Unlike SingleLiveEvent, every observer sees the current value again.
 */
class StateLiveData<T> : MutableLiveData<T>()
