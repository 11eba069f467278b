package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes source 1 of a three-way combine; the triple is passed on once every source has been set. */
class Source1Observer<A, B, C>(
    private val data: LiveData<A>,
    private val data1: LiveData<B>,
    private val data2: LiveData<C>,
    private val distinctObserver: DistinctObserver<Triple<A, B, C>>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (data.isInitialized && data1.isInitialized && data2.isInitialized) {
            distinctObserver.update(Triple(data.value as A, data1.value as B, data2.value as C))
        }
    }
}
