package app.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class JobManager {
    private val jobs = HashMap<Any, Job>()
    private val blocks = HashMap<Any, suspend () -> Unit>()

    /**
     * Launching under an id first cancels the job stored for that id, then stores the new one.
     */
    fun manage(
        id: Any,
        scope: CoroutineScope,
        block: suspend () -> Unit
    ) {
        blocks[id] = block
        // Cancel before overwriting, so the earlier job is not left running untracked.
        jobs[id]?.cancel()
        jobs[id] = scope.launch {
            block.invoke()
        }
    }
}
