/*
 * Turns a DuplicatedDataException into a formatted phone-taken message on the view model and
 * returns true. Any other throwable returns false, so it is left for other handling.
 */
package changephone

import phone.countrypicker.PhoneNumber
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.business.DuplicatedDataException

internal class DuplicatePhoneErrorHandler(
    private val viewModel: ChangePhoneNumberViewModel,
    private val phoneData: PhoneNumber,
) : (Throwable) -> Boolean {
    override fun invoke(e: Throwable): Boolean =
        if (e is DuplicatedDataException) {
            viewModel.phoneTakenMessage.value = viewModel.getFormattedString(
                R.string.profile_label_alreadyAssociated,
                phoneData.formatted
            )
            true
        } else {
            false
        }
}
