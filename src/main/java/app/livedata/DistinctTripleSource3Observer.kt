package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes source 3 of combineDistinct; the triple is passed on once every source has been set. */
class DistinctTripleSource3Observer<A, B, C>(
    private val distinctObserver: DistinctObserver<Triple<A, B, C>>,
    private val data: LiveData<A>,
    private val data1: LiveData<B>,
    private val data2: LiveData<C>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (data.isInitialized && data1.isInitialized && data2.isInitialized) {
            distinctObserver.update(Triple(data.value as A, data1.value as B, data2.value as C))
        }
    }
}
