/*
 * Adapts an ErrorContainerView to Retryable by forwarding each retry call to the container's
 * retryListener.
 */
package tech.prirelix.global.presentation.ui.widget

import error.presentation.Retryable

class ErrorContainerRetryListener(private val errorContainer: ErrorContainerView) : Retryable {
    override fun retry() {
        errorContainer.retryListener.invoke()
    }
}
