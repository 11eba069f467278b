package app.util2

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Await the completed result or an exception from a [Task].
 *
 * If the task is completed, we do not wrap the result in a continuation object.
 */
suspend fun <T> Task<T>.await(): T? {
    // fast path
    if (this.isComplete) {
        val e = this.exception
        return if (e == null) {
            // A cancelled task carries no exception, so cancellation is only checked after
            // exception is null.
            if (this.isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                // Result may be null, hence the nullable return type.
                this.result
            }
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener {
            val e = exception
            if (e == null) {
                // Cancelling the continuation makes the caller throw CancellationException, as the
                // fast path does.
                if (isCanceled) cont.cancel() else cont.resume(result)
            } else {
                cont.resumeWithException(e)
            }
        }
    }
}
