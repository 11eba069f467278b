package app.presentation.error

// Runs the block and hands any failure to the error listener without a callback.
suspend fun runCatching(errorListener: ErrorListener, block: suspend () -> Unit) {
    try {
        block()
    } catch (throwable: Throwable) {
        // No callback is given, so the failure is only logged and never shown to the user.
        errorListener.handle(throwable)
    }
}
