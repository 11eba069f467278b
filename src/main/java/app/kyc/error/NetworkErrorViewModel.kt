package app.kyc.error

import app.applicant.CardDetailsViewModel
import app.base.BaseViewModel

internal class NetworkErrorViewModel : BaseViewModel<CardDetailsViewModel>() {
    /**
     * A getter, so each read builds a new Error holding null.
     */
    override val initialState: CardDetailsViewModel
        get() = CardDetailsViewModel.Error(null)
}
