/*
 * View model whose starting state is an Error holding a null value.
 */
package ui.error

import app.applicant.CardDetailsViewModel
import app.ui2.BaseViewModel

class ErrorViewModel : BaseViewModel() {

    override fun defaultState(): CardDetailsViewModel = CardDetailsViewModel.Error(null)
}
