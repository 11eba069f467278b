package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes the second source of combineDistinct; the pair is passed on once both sources have been set. */
class DistinctPairSourceSecondObserver<A, B>(
    private val distinctObserver: DistinctObserver<Pair<A, B>>,
    private val data: LiveData<A>,
    private val data1: LiveData<B>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (data.isInitialized && data1.isInitialized) {
            distinctObserver.update(Pair(data.value as A, data1.value as B))
        }
    }
}
