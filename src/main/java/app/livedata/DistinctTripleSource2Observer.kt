package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes source 2 of combineDistinct; the triple, an unset source as null, is passed on at each change. */
class DistinctTripleSource2Observer<A, B, C>(
    private val distinctObserver: DistinctObserver<Triple<A, B, C>>,
    private val data: LiveData<A>,
    private val data1: LiveData<B>,
    private val data2: LiveData<C>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        distinctObserver.update(Triple(data.value as A, data1.value as B, data2.value as C))
    }
}
