/*
 * Static binding adapters that feed a retry listener, a content state, an error presenter and step
 * progress into custom widgets. bindContentState does the work for content layouts, and bindState,
 * setContentState, setRetryCallback and bindRetryAction forward to it with the same arguments, as
 * bindError does to bindErrorView. OnRetryListener and RetryListener add nothing to RetryAction,
 * so a listener declared under either name can be passed where RetryAction is taken. A null
 * argument leaves that part of a view unchanged, except for the retry callback.
 */
package app.ui.binding6

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout
import tech.prirelix.global.presentation.ui.widget.ErrorContainerView
import tech.prirelix.global.presentation.ui.widget.StepProgressView
import error.presentation.ErrorPresenter
import state.ContentState

object ContentBindings {

    // region attributes

    interface RetryAction {
        fun onRetry()
    }

    /** The retry action under the names some bindings declare their callbacks with. */
    interface OnRetryListener : RetryAction

    interface RetryListener : RetryAction

    @Suppress("UNUSED")
    @JvmStatic
    fun bindContentState(view: ContentStateLayout, listener: RetryAction?, contentState: ContentState?) {
        // Replaced on every call; with a null listener, a retry then does nothing.
        view.retryCallback = { listener?.onRetry() }
        contentState?.let {
            view.setContentState(it)
        }
    }

    @Suppress("UNUSED")
    @JvmStatic
    fun bindErrorView(view: ErrorContainerView, errorPresenter: ErrorPresenter?) {
        errorPresenter?.let {
            view.setErrorView(errorPresenter)
        }
    }

    @Suppress("UNUSED")
    @JvmStatic
    fun bindStepProgress(view: StepProgressView, progress: Int?, totalSteps: Int?) {
        totalSteps?.let { view.setTotalProgress(it) }
        progress?.let { view.setProgress(it) }
    }
    /** bindContentState under the names some generated bindings call it by. */
    @JvmStatic
    fun bindState(view: ContentStateLayout, listener: RetryAction?, contentState: ContentState?) =
        bindContentState(view, listener, contentState)

    @JvmStatic
    fun setContentState(view: ContentStateLayout, listener: RetryAction?, contentState: ContentState?) =
        bindContentState(view, listener, contentState)

    @JvmStatic
    fun setRetryCallback(view: ContentStateLayout, listener: RetryAction?, contentState: ContentState?) =
        bindContentState(view, listener, contentState)

    @JvmStatic
    fun bindRetryAction(view: ContentStateLayout, listener: RetryAction?, contentState: ContentState?) =
        bindContentState(view, listener, contentState)

    @JvmStatic
    fun bindError(view: ErrorContainerView, errorPresenter: ErrorPresenter?) = bindErrorView(view, errorPresenter)
    // endregion attributes
}
