package app.listener

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.channels.ProducerScope

/**
 * Closes the producer scope with the task's failure, so a collector of the flow sees the error
 * instead of waiting. kind tells which task of the caller it listens to.
 */
class ScopeTaskListener(
    private val scope: ProducerScope<*>,
    val kind: Int
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        scope.close(e)
    }
}
