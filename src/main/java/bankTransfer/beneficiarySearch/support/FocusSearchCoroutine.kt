package bankTransfer.beneficiarySearch.support

import app.binding6.PaymentBeneficiarySearchFragmentBinding
import app.view.util.WindowInsetsUtils

/** Focuses the search input and shows the keyboard. */
suspend fun FocusSearchCoroutine(binding: PaymentBeneficiarySearchFragmentBinding) {
    // Focus comes first so that the keyboard opens for the search input.
    binding.searchInput.requestFocus()
    WindowInsetsUtils.showKeyboard(binding.searchInput)
}
