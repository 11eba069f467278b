/*
 * Copies the given text to the clipboard from AccountBankDetailsFragment, using the
 * account-details string resource, and then confirms the copy with an on-screen message.
 */
package app.account.details

import app.fragment.copyStringResourceToClipboard
import tech.prirelix.global.R
import tech.prirelix.global.feature.account.info.AccountBankDetailsFragment

class BankDetailsCopyCallback(private val fragment: AccountBankDetailsFragment) : (String?) -> Unit {

    override fun invoke(label: String?) {
        fragment.copyStringResourceToClipboard(R.string.account_label_accountDetails, label)
        val message = fragment.resources.getString(R.string.account_label_accountDetailsCopied)
        fragment.showMessage(message)
    }
}
