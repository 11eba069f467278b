package app.observers

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine the contact screen's continue button launches: sends a verification code to the
 * given contact of the given identifier type (see SendVerificationCoroutine).
 */
internal class SendCodeTask(
    private val viewModel: LoadedDataViewModel,
    private val identifierType: String,
    private val contact: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SendVerificationCoroutine(viewModel, identifierType, contact)()
    }
}
