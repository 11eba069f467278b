package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes one of the sources and hands a fresh snapshot of all of them to the shared DistinctObserver. */
class ArrayObserver(
    private val datas: Array<LiveData<*>>,
    private val distinctObserver: DistinctObserver<Array<Any?>>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        distinctObserver.update(datas.map { it.value }.toTypedArray())
    }
}
