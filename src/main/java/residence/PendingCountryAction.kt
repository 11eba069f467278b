package residence

import kotlin.coroutines.Continuation
import registration.residence.ui.CountryViewModel

/**
 * The work of the residence form's continue button: saves the picked countries through the view
 * model, which then tracks the choice and moves on. The binding passes no completion.
 */
class PendingCountryAction(
    private val viewModel: CountryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.goNext()
    }
}
