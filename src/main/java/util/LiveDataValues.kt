package util

import androidx.lifecycle.LiveData

/** The current value of a live data that always holds one; throws if it holds none. */
fun <T> LiveData<T>.requireValue(): T = value ?: throw IllegalStateException("LiveData has no value")
