/*
 * Implements od.a_2 by forwarding every overridden method to resultFuture, a fresh c_2 unless one
 * is passed in. The constructor casts job to r1_2, failing with ClassCastException for any other
 * job, and gives job.O a lambda that settles resultFuture from the throwable it receives.
 */
package coroutines.future

import app.navigation.result.n1_2
import app.navigation.result.r1_2
import i5.c_2
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobListenableFuture<R : Any?>(val job: n1_2, val resultFuture: c_2<R> = c_2<R>()) : od.a_2<R> {

    init {
        (job as r1_2).O(false, true) {
            when (it) {
                null -> {
                    // With a null argument, resultFuture must already be done, or require throws
                    // IllegalArgumentException.
                    require(resultFuture.isDone)
                }
                is CancellationException -> {
                    resultFuture.cancel(true)
                }
                else -> {
                    // A throwable that has a cause hands over that cause; one without a cause
                    // hands over itself.
                    resultFuture.k(it.cause ?: it)
                }
            }
        }
    }

    override fun a(listener: Runnable, executor: Executor) {
        resultFuture.a(listener, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return resultFuture.cancel(mayInterruptIfRunning)
    }

    override fun isCancelled(): Boolean {
        return resultFuture.isCancelled
    }

    override fun isDone(): Boolean {
        return resultFuture.isDone
    }

    override fun get(): R {
        return resultFuture.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): R {
        return resultFuture.get(timeout, unit)
    }
}
