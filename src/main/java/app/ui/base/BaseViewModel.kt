/*
 * Base for view models: it holds the theme and the error, message and loading LiveData that
 * ViewModelFragment observes. Its helpers run work so that failures pass through an ErrorListener
 * into errorEvent or a ContentState LiveData. execute wraps a block with loading on and off, and
 * the flow helpers catch upstream errors. launchNamed and launchTagged hand blocks to jobs under a
 * tag, which retry() walks.
 */
package app.ui.base

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.presentation.JobManager
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import error.presentation.ErrorPresenter
import state.ContentState

abstract class BaseViewModel : ViewModel() {
    /**
     * retry() reads its retryBlocks and activeJobs maps, both keyed by the tag a block was
     * launched under.
     */
    val jobs = JobManager()

    /**
     * Reading it before a caller assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: SavedStateHandle

    val themeLiveData: MutableLiveData<Resources.Theme> = MutableLiveData()
    val errorEvent = SingleLiveEvent<ErrorPresenter>()
    val messageEvent = SingleLiveEvent<String>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val completionEvent = SingleLiveEvent<Unit>()

    fun getStringRes(@StringRes id: Int): String {
        // The !! throws NullPointerException while themeLiveData holds no theme, so call this only
        // after the fragment's onViewCreated has set it.
        return themeLiveData.value!!.resources.getString(id)
    }

    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return themeLiveData.value!!.resources.getString(resId, *formatArgs)
    }

    // Cancels every job that can be retried and launches it again.
    fun retry() {
        // Every retryable job is cancelled before any is relaunched, and tags with no active job
        // are still relaunched. With blocks under "a" and "b" and only "a" running, "a" is
        // cancelled, then both start.
        val scope = viewModelScope
        for (tag in jobs.retryBlocks.keys) {
            val job = jobs.activeJobs[tag] ?: continue
            job.cancel()
        }
        for ((tag, block) in jobs.retryBlocks) {
            jobs.launch(tag, scope, block)
        }
    }

    fun cancelJobsByTag(tag: Any) {
        // Wrapping the tag in a one-element array makes `in` compare keys by equals. Only active
        // jobs are cancelled; retryBlocks is left as it is.
        val tags = arrayOf(tag)
        jobs.activeJobs.filterKeys { it in tags }.forEach { (_, job) ->
            job.cancel(null)
        }
    }

    fun CoroutineScope.execute(
        errorHandler: ErrorListener,
        showLoading: Boolean = true,
        onError: ((Throwable) -> Boolean)? = null,
        onStart: (() -> Unit)? = null,
        onFinally: (() -> Unit)? = null,
        block: suspend () -> Unit,
    ) {
        // Order inside the coroutine is onStart, loading on, then block. On any Throwable, the
        // handler's view error goes to errorEvent unless onError returns true. finally always
        // turns loading off and calls onFinally, even when the block failed.
        launch {
            onStart?.invoke()
            if (showLoading) {
                loadingLiveData.value = true
            }
            try {
                block.invoke()
            } catch (throwable: Throwable) {
                errorHandler.handle(throwable) { viewError ->
                    if (onError?.invoke(throwable) != true) {
                        errorEvent.value = viewError
                    }
                }
            } finally {
                if (showLoading) {
                    loadingLiveData.value = false
                }
                onFinally?.invoke()
            }
        }
    }

    /** The same run as [CoroutineScope.execute], in the form the view models call it. */
    @JvmName("executeIn")
    fun execute(
        scope: CoroutineScope,
        errorHandler: ErrorListener,
        showProgress: Boolean = true,
        errorCatcher: ((Throwable) -> Boolean)? = null,
        onStart: (() -> Unit)? = null,
        onFinally: (() -> Unit)? = null,
        block: suspend () -> Unit,
    ) = scope.execute(errorHandler, showProgress, errorCatcher, onStart, onFinally, block)

    fun <T> Flow<T>.catchByViewModel(
        errorHandler: ErrorListener,
        liveData: MutableLiveData<ContentState>? = null,
        onError: ((Throwable) -> Boolean)? = null,
    ): Flow<T> {
        // Flow.catch handles only upstream exceptions, and the flow then completes. If onError
        // returns true the error ends it silently; with no liveData it also ends without reaching
        // errorHandler.
        return catch { throwable ->
            if (onError?.invoke(throwable) == true) return@catch

            liveData?.let {
                errorHandler.handle(throwable) { viewError ->
                    liveData.value = ContentState.ERROR.apply { this.error = viewError }
                }
            }
        }
    }

    /** The call form of catchByViewModel with the flow as first argument. */
    @JvmName("catchFlowByViewModel")
    fun <T> catchByViewModel(
        flow: Flow<T>,
        errorHandler: ErrorListener,
        liveData: MutableLiveData<ContentState>? = null,
        onError: ((Throwable) -> Boolean)? = null,
    ): Flow<T> = flow.catchByViewModel(errorHandler, liveData, onError)

    /** Errors of the flow are shown through errorEvent, where the screen offers a retry. */
    fun <T> Flow<T>.retryByViewModel(errorHandler: ErrorListener): Flow<T> {
        return catch { throwable ->
            errorHandler.handle(throwable) { viewError ->
                errorEvent.value = viewError
            }
        }
    }

    /** Errors of the flow put the loading state into ERROR. */
    fun <T> Flow<T>.catchAndLoad(
        errorHandler: ErrorListener,
        liveData: MutableLiveData<ContentState>,
    ): Flow<T> {
        // Works like catchByViewModel, but liveData is required and there is no onError filter, so
        // every upstream error sets ERROR.
        return catch { throwable ->
            errorHandler.handle(throwable) { viewError ->
                liveData.value = ContentState.ERROR.apply { this.error = viewError }
            }
        }
    }

    /** Launches the block under the name, so retry() can launch it again. */
    fun launchNamed(name: Any, scope: CoroutineScope, block: suspend () -> Unit) {
        jobs.launch(name, scope, block)
    }

    /** Launches the block under the tag, so retry() can launch it again. */
    fun launchTagged(tag: Any, scope: CoroutineScope, block: suspend () -> Unit) {
        jobs.launch(tag, scope, block)
    }

    /**
     * Always collects in viewModelScope, whatever scope the caller is in, so collection stops when
     * the view model is cleared. A null block collects values and drops them; the Job is returned.
     */
    fun <T> Flow<T>.collectWithLaunch(block: (suspend (T) -> Unit)? = null) = viewModelScope.launch {
        collect { value ->
            block?.invoke(value)
        }
    }
}
