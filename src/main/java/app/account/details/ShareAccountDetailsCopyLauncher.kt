/*
 * Passes a value to ManualTransferNavigator.launchCopy on behalf of ShareAccountDetailsFragment,
 * as a function object.
 */
package app.account.details

import app.fragment.ManualTransferNavigator
import tech.prirelix.global.feature.account.info.ShareAccountDetailsFragment

class ShareAccountDetailsCopyLauncher(private val fragment: ShareAccountDetailsFragment) : (String?) -> Unit {
    override fun invoke(value: String?) = ManualTransferNavigator.launchCopy(fragment, value)
}
