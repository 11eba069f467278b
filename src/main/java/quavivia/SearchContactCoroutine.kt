/*
 * Looks up the contact for the picker's formatted number and publishes it, with a hint of its user
 * name or, when nothing matches, of the number, then clears loading.
 */
package quavivia

import kotlinx.coroutines.flow.first
import phone.countrypicker.PhoneNumber

private suspend fun searchContactCoroutine(viewModel: QuaviViaViewModel) {
    // Throws if the picker holds no PhoneNumber.
    val phone: String = (viewModel.countriesHolder.phoneNumber.value as PhoneNumber).formatted
    viewModel.contactRepository.getContactSummary(phone).first().let {
        viewModel.contactsLiveData.value = it
        if (it == null) {
            // For example, a formatted "12345" becomes the hint "+12345".
            viewModel.searchHint.value = "+" + phone
        } else {
            viewModel.searchHint.value = it.userName
        }
    }
    viewModel.searchLoading.value = false
}

/** The pay-by-phone screen's search click (PhoneInputBinding) launches this. */
class SearchContactCoroutine(val viewModel: QuaviViaViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        searchContactCoroutine(viewModel)
    }
}
