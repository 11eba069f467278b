/*
 * Turns a ServerApiException into screen text: its body becomes the description, the error text is
 * reset, and it returns true to mark the error handled; any other throwable returns false.
 */
package changeaddress.otp

import tech.prirelix.global.domain.exeption.api.ServerApiException

internal class ServerErrorHandler(private val viewModel: ChangeAddressOtpViewModel) : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean {
        return if (throwable is ServerApiException) {
            viewModel.errorText.value = ""
            viewModel.descriptionText.value = throwable.body
            true
        } else {
            false
        }
    }
}
