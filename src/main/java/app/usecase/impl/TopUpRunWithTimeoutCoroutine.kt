/*
 * Runs a block and turns a TimeoutCancellationException or a null result into a
 * WeldazaOperationException. The block itself sets any time limit, since none is applied here.
 */
package app.usecase.impl

import kotlinx.coroutines.TimeoutCancellationException
import tech.prirelix.global.domain.exeption.api.weldaza.WeldazaOperationException

// A timeout or a missing result is reported as a timed-out operation
private suspend fun <T> runWithTimeout(block: suspend () -> T): T {
    val value = try {
        block()
    } catch (error: Throwable) {
        // Any other Throwable is rethrown unchanged.
        throw when (error) {
            is TimeoutCancellationException -> WeldazaOperationException("operation timed out after 10000 milliseconds")
            else -> error
        }
    }
    // A null result is reported with the same timed-out message as a real timeout.
    return value ?: throw WeldazaOperationException("operation timed out after 10000 milliseconds")
}
