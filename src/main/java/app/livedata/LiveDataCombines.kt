/*
 * Combines several LiveData sources into one callback: each source is registered with
 * observeForever, and values pass through a shared DistinctObserver so repeats are filtered. The
 * numbered helpers such as combine2, combine3Distinct and combine4 only forward to the base
 * combine, combineDistinct or four-source combine functions, while the array forms hand raw values
 * to the action. Observers are never removed here, so every call adds a fresh set of registrations
 * that lasts as long as the sources.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The receiver becomes index 0 and data3 index 4 in the array given to combineArray, and the
 * action casts each element back by that index.
 */
fun <A, B, C, D, E> LiveData<A>.combine(
    data: LiveData<B>, data1: LiveData<C>, data2: LiveData<D>, data3: LiveData<E>,
    action: (p1: A, p2: B, p3: C, p4: D, p5: E) -> Unit
) {
    combineArray(arrayOf(this, data, data1, data2, data3)){
        action.invoke(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E)
    }
}
/** The array of sources as receiver, with an action on the values (Array4Invoker, Array6Invoker). */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
@JvmName("combineArrayReceiver")
fun Array<out LiveData<*>>.combineArray(action: (Array<Object>) -> Unit) =
    combineArray(arrayOf(*this)) { action(it as Array<Object>) }

/** The sources given one by one; the same as the array form. */
@JvmName("combineArrayOf")
fun combineArray(vararg datas: LiveData<*>, action: (Array<Any?>) -> Unit) =
    combineArray(arrayOf(*datas), action)

/**
 * One DistinctObserver is shared by all sources, and each source gets its own ArrayObserver
 * holding the whole array and that shared filter.
 */
fun combineArray(datas: Array<LiveData<*>>, action: (Array<Any?>) -> Unit) {
    val distinctObserver = DistinctObserver(action)
    datas.forEach { it.observeForever(ArrayObserver(datas, distinctObserver)) }
}

/**
 * Any source change snapshots all four current values into a new array, and DistinctObserver
 * compares it by content with the last snapshot; with sources holding 1, 2, 3, 4, a re-emitted 2
 * gives the same array and the action does not run.
 */
public fun <A, B, C, D> LiveData<A>.combine(
    data: LiveData<B>, data1: LiveData<C>, data2: LiveData<D>,
    action: (p1: A, p2: B, p3: C, p4: D) -> Unit
) {
    val datas = arrayOf(this, data, data1, data2)
    val distinctObserver = DistinctObserver<Array<Any?>> { array ->
        // Skipped until every source holds a value
        if (!array.contains(null)) {
            array.requireNoNulls()
            action(array[0] as A, array[1] as B, array[2] as C, array[3] as D)
        }
    }
    // The snapshot reads every source's current value, not just the one that changed, which is why
    // the combination is always complete.
    datas.forEach { it.observeForever { distinctObserver.update(datas.map { source -> source.value }.toTypedArray()) } }
}

/**
 * Each source is observed by its own positional observer holding all three sources and the shared
 * filter; Triple equality compares components, so an unchanged triple is dropped.
 */
fun <A, B, C> combine(
    data: LiveData<A>, data1: LiveData<B>, data2: LiveData<C>,
    action: (p1: A, p2: B, p3: C) -> Unit
) {
    val distinctObserver = DistinctObserver { zip: Triple<A, B, C> -> action(zip.first,zip.second,zip.third) }
    data.observeForever(Source1Observer(data, data1, data2, distinctObserver))
    data1.observeForever(Source2Observer(data, data1, data2, distinctObserver))
    data2.observeForever(Source3Observer(data, data1, data2, distinctObserver))
}


/**
 * Two-source counterpart of the three-source combine, with a Pair as the compared value.
 */
fun <A, B> combine(
    data: LiveData<A>,
    data1: LiveData<B>,
    action: (p1: A, p2: B) -> Unit
) {
    val distinctObserver = DistinctObserver { pair2: Pair<A,B> -> action(pair2.component1(),pair2.component2()) }
    data.observeForever(PairSourceFirstObserver(data, data1, distinctObserver))
    data1.observeForever(PairSourceSecondObserver(data, data1, distinctObserver))
}

/**
 * Only the receiver is observed; a value equal to the previous delivered one, or a null while the
 * last delivered value was null, never reaches the action.
 */
fun <A> LiveData<A>.observeChanges(action: (p1: A) -> Unit) {
    val data = this
    val distinctObserver = DistinctObserver { value: A -> action(value) }
    data.observeForever { distinctObserver.update(it) }
}

/**
 * Wired like the three-source combine but through the DistinctTriple observer classes, which take
 * the shared filter first and the sources after.
 */
fun <A, B, C> LiveData<A>.combineDistinct(
    data: LiveData<B>, data1: LiveData<C>,
    action: (A, B, C) -> Unit
) {
    val distinctObserver =
        DistinctObserver { zip: Triple<A, B, C> -> action(zip.first, zip.second, zip.third)}
    observeForever(
        DistinctTripleSource1Observer(
            distinctObserver,
            this,
            data,
            data1
        )
    )
    data.observeForever(
        DistinctTripleSource2Observer(
            distinctObserver,
            this,
            data,
            data1
        )
    )
    data1.observeForever(
        DistinctTripleSource3Observer(
            distinctObserver,
            this,
            data,
            data1
        )
    )
}

/**
 * Two-source counterpart of the three-source combineDistinct, comparing pairs.
 */
fun <A, B> LiveData<A>.combineDistinct(
    data: LiveData<B>,
    action: (p1: A, p2: B) -> Unit
) {
    val distinctObserver =
        DistinctObserver { pair2: Pair<A, B> -> action(pair2.component1(), pair2.component2()) }
    observeForever(DistinctPairSourceFirstObserver(distinctObserver, this, data))
    data.observeForever(
        DistinctPairSourceSecondObserver(
            distinctObserver,
            this,
            data
        )
    )
}
/**
 * Assigns through setValue, which LiveData requires on the main thread; a null value leaves the
 * current value untouched.
 */
fun <T> postIfNotNull(liveData:MutableLiveData<T>,value: T?){
    if (value!=null) {
        liveData.value = value
    }
}

@JvmName("postIfNotNullTo")
fun <T> MutableLiveData<T>.postIfNotNull(value: T?) = postIfNotNull(this, value)

fun <A, B> combine2(data: LiveData<A>, data1: LiveData<B>, action: (p1: A, p2: B) -> Unit) =
    combine(data, data1, action)

@JvmName("combine2With")
fun <A, B> LiveData<A>.combine2(data: LiveData<B>, action: (p1: A, p2: B) -> Unit) =
    combine(this, data, action)

fun <A, B, C> combine3(
    data: LiveData<A>, data1: LiveData<B>, data2: LiveData<C>,
    action: (p1: A, p2: B, p3: C) -> Unit
) = combine(data, data1, data2, action)

@JvmName("combine3With")
fun <A, B, C> LiveData<A>.combine3(
    data: LiveData<B>, data1: LiveData<C>,
    action: (p1: A, p2: B, p3: C) -> Unit
) = combine(this, data, data1, action)

/**
 * Like combine3, but the action runs only when the triple of values differs from the last one.
 */
fun <A, B, C> combine3Distinct(
    data: LiveData<A>, data1: LiveData<B>, data2: LiveData<C>,
    action: (p1: A, p2: B, p3: C) -> Unit
) = data.combineDistinct(data1, data2, action)

@JvmName("combine3DistinctWith")
fun <A, B, C> LiveData<A>.combine3Distinct(
    data: LiveData<B>, data1: LiveData<C>,
    action: (p1: A, p2: B, p3: C) -> Unit
) = combineDistinct(data, data1, action)

/**
 * Like combine2, but the action runs only when the pair of values differs from the last one.
 */
fun <A, B> combine2Distinct(
    data: LiveData<A>, data1: LiveData<B>,
    action: (p1: A, p2: B) -> Unit
) = data.combineDistinct(data1, action)

@JvmName("combine2DistinctWith")
fun <A, B> LiveData<A>.combine2Distinct(
    data: LiveData<B>,
    action: (p1: A, p2: B) -> Unit
) = combineDistinct(data, action)

/** Runs the action with the four current values once every source holds one. */
fun <A, B, C, D> combine4(
    data: LiveData<A>, data1: LiveData<B>, data2: LiveData<C>, data3: LiveData<D>,
    action: (p1: A, p2: B, p3: C, p4: D) -> Unit
) = data.combine(data1, data2, data3, action)

@JvmName("combine4With")
fun <A, B, C, D> LiveData<A>.combine4(
    data: LiveData<B>, data1: LiveData<C>, data2: LiveData<D>,
    action: (p1: A, p2: B, p3: C, p4: D) -> Unit
) = combine(data, data1, data2, action)
