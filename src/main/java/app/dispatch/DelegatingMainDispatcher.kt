/*
 * Forwards coroutine dispatching to a wrapped dispatcher, read afresh on every call through a
 * holder that counts readers and records an error when a read overlaps a write. Dispatch, yield
 * and dispatch-needed checks go straight to the delegate; delays and timeouts go to it only if it
 * implements Delay, else to DefaultExecutor. The suppression lets the file reach internal
 * kotlinx.coroutines declarations such as DefaultExecutor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DefaultExecutor
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.MainCoroutineDispatcher

internal class DelegatingMainDispatcher(
    delegate: CoroutineDispatcher
) : MainCoroutineDispatcher(), Delay {

    // Holds a value and records an error when it is read while a write is in progress.
    private class ConcurrentValueHolder<T: Any> (
        @Volatile private var value: T,
        private val description: String
    ){
        @Volatile private var readers = 0
        @Volatile private var isWriting = 0
        @Volatile private var exceptionWhenReading: Any? = null

        @Suppress("UNCHECKED_CAST")
        fun getValue(): T {
            // The count is raised before the write check and lowered only after the value is read,
            // so it stays nonzero for the whole read.
            readersUpdater.incrementAndGet(this)
            if (isWriting != 0) {
                // The conflict is only recorded, not thrown; the read still goes on and returns
                // the current value.
                exceptionWhenReading =
                    IllegalStateException(
                        "$description is used concurrently with setting it"
                    )
            }

            val v: T = value
            readersUpdater.decrementAndGet(this)
            return v
        }


        companion object {
            /**
             * Field updaters look up the volatile fields by these exact names, so renaming a field
             * makes class initialization fail.
             */
            private val isWritingUpdater = AtomicIntegerFieldUpdater.newUpdater(
                ConcurrentValueHolder::class.java,
                "isWriting"
            )

            private val readersUpdater = AtomicIntegerFieldUpdater.newUpdater(
                ConcurrentValueHolder::class.java,
                "readers"
            )

            private val exceptionWhenReadingUpdater = AtomicReferenceFieldUpdater.newUpdater(
                ConcurrentValueHolder::class.java,
                Any::class.java,
                "exceptionWhenReading"
            )
        }
    }

    private var delegate = ConcurrentValueHolder<CoroutineDispatcher>(delegate, "Dispatchers.Main")

    /**
     * Falls back to this wrapper when the delegate is not a main dispatcher, so callers always get
     * a non-null immediate dispatcher.
     */
    override val immediate: MainCoroutineDispatcher
        get() = (delegate.getValue() as? MainCoroutineDispatcher)?.immediate ?: this

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        delegate.getValue().dispatch(context, block)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        delegate.getValue().dispatchYield(context, block)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return delegate.getValue().isDispatchNeeded(context)
    }

    /**
     * Resolved on each call, so a delegate that lacks Delay still gets working delays and timeouts
     * through DefaultExecutor.
     */
    private val d
        get() = delegate.getValue().let { if (it is Delay) it else DefaultExecutor }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) =
        d.scheduleResumeAfterDelay(timeMillis, continuation)

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        d.invokeOnTimeout(timeMillis, block, context)
}
