package app.observers

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine the code screen's resend link launches: asks for a new code for the same
 * identifier.
 */
internal class ResendCodeTask(
    private val viewModel: CheckCodeViewModel,
    private val identifierType: String,
    private val identifier: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendVerification(identifierType, identifier)
    }
}
