/*
 * Bridges LiveData into coroutine flows: zip pairs the emissions of two LiveData sources, and
 * retryByTime logs each failure and restarts the flow after a fixed pause.
 */
package app.ui.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.logging.Logger
import util2.zip as zipFlows
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retry

public object FlowExtensions {

    @JvmStatic
    public fun <T1, T2> zip(data1: LiveData<T1>, data2: LiveData<T2>): Flow<Pair<T1, T2>> =
        data1.asFlow().zipFlows(data2.asFlow())

    @JvmStatic
    public fun <T> Flow<T>.retryByTime(seconds: Int): Flow<T> =
        retry {
            Logger.d(it)
            // For example, 5 seconds gives 5000 ms; the Long literal keeps the product from
            // overflowing Int.
            delay(seconds * 1000L)
            return@retry true // retry always
        }

}
