/*
 * Copies the given text to the clipboard under the account_label_accountDetails string, then shows
 * the account_label_accountDetailsCopied string through the fragment's navigator.
 */
package feature.topup.transfer

import tech.prirelix.global.R
import app.fragment.copyStringResourceToClipboard
import tech.prirelix.global.feature.topUp.manual.ManualBankTransferFragment

class CopyAccountLambda(private val fragment: ManualBankTransferFragment) :
		(String) -> Unit {

	override fun invoke(message: String) {
		fragment.copyStringResourceToClipboard(R.string.account_label_accountDetails, message)
		fragment.navigator.showMessage(fragment.getResources().getString(R.string.account_label_accountDetailsCopied))
	}
}
