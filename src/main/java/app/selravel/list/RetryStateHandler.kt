package app.selravel.list

/**
 * On retry, runs the stored callback if there is one; otherwise, if there is an error, marks a
 * retry as pending.
 */
class RetryStateHandler(private val retryHandler: RetryHandler) : (Boolean, Boolean) -> Unit {
    override fun invoke(isRetry: Boolean, hasError: Boolean) {
        if (isRetry) {
            retryHandler.retryCallback?.invoke()
        } else if (hasError) {
            retryHandler.retryPending = true
        }
    }
}
