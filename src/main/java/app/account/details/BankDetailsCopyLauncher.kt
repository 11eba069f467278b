/*
 * Passes a value to ManualTransferNavigator.launchCopy on behalf of AccountBankDetailsFragment, as
 * a function object.
 */
package app.account.details

import app.fragment.ManualTransferNavigator
import tech.prirelix.global.feature.account.info.AccountBankDetailsFragment

class BankDetailsCopyLauncher(private val fragment: AccountBankDetailsFragment) : (String?) -> Unit {

    override fun invoke(value: String?) = ManualTransferNavigator.launchCopy(fragment, value)
}
