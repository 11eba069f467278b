package event

import app.livedata.SingleLiveEvent

/**
 * LiveData of one-off events: each value set is handed to an observer once (see SingleLiveEvent).
 */
open class LiveEvent<T> : SingleLiveEvent<T>()
