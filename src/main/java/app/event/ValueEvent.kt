package app.event

import androidx.lifecycle.MutableLiveData

/**
 * Live data for values that are pushed as events: unlike SingleLiveEvent, every observer gets
 * each value, and the last one stays readable.
 */
open class ValueEvent<T> : MutableLiveData<T>()
