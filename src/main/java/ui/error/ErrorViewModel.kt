package ui.error

import base.BaseViewModel
import model.CardDetailsViewModel

class ErrorViewModel : BaseViewModel() {

    /**
     * The default state is an Error with a null cause.
     */
    override fun defaultState(): CardDetailsViewModel = CardDetailsViewModel.Error(null)
}
