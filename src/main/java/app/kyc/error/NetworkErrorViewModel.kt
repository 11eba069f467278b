/*
 * Starts the error screen's state as a newly built Error with a null value each time initialState
 * is read.
 */
package app.kyc.error

import app.applicant.CardDetailsViewModel
import app.ui2.BaseViewModel

internal class NetworkErrorViewModel : BaseViewModel() {
    override val initialState: CardDetailsViewModel
        get() = CardDetailsViewModel.Error(null)
}
