package app.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JobManager {
    val activeJobs = HashMap<Any, Job>()
    val retryBlocks = HashMap<Any, suspend () -> Unit>()

    /**
     * Launching under an id first cancels the job stored for that id, then stores the new one.
     */
    fun launch(
        tag: Any,
        scope: CoroutineScope,
        block: suspend () -> Unit
    ) {
        retryBlocks[tag] = block
        // Cancel before overwriting, so the earlier job is not left running untracked.
        activeJobs[tag]?.cancel()
        activeJobs[tag] = scope.launch {
            block.invoke()
        }
    }

    /**
     * Launching under an id waits for the job stored for that id to end, then runs the block; the
     * new job is stored in its place.
     */
    fun takeTurns(
        tag: Any,
        scope: CoroutineScope,
        block: suspend () -> Unit
    ) {
        retryBlocks[tag] = block
        val previous = activeJobs[tag]
        activeJobs[tag] = scope.launch {
            previous?.join()
            block.invoke()
        }
    }

    /** The name the Java dispatchers call (app.camera.photo.ViewStateObserver): same as [launch]. */
    fun add(
        tag: Any,
        scope: CoroutineScope,
        block: suspend () -> Unit
    ) = launch(tag, scope, block)
}
