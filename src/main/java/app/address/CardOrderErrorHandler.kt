/*
 * Maps card order errors to a message on the view model and reports whether the error was handled.
 */
package app.address

import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.api.ServerApiException
import tech.prirelix.global.domain.exeption.business.CardOrderIncorrectCountryException

class CardOrderErrorHandler(private val viewModel: OrderCardDeliveryViewModel):
    (Throwable) -> Boolean {

    /**
     * Country mismatches get a fixed string and server errors their body, then return true; any
     * other throwable returns false.
     */
    override fun invoke(error: Throwable) = when (error) {
        is CardOrderIncorrectCountryException -> {
            viewModel.errorMessage.value =
                viewModel.getStringRes(R.string.card_label_errorCountry)
            true
        }
        is ServerApiException -> {
            viewModel.errorMessage.value = error.body
            true
        }
        else -> false
    }

}
