/*
 * Turns each next-step event into a navigation to the users-amount destination and converts the
 * contact list to an array; note that the action takes the account id before the transaction id.
 */
package app.fenberen.contacts

import app.fragment.navigateSafely
import tech.prirelix.global.feature.fenberen.contacts.FenbeRenContactsFragment

class GoNextEventHandler(private val fragment: FenbeRenContactsFragment) : (GoNextEvent) -> Unit {
    override fun invoke(data: GoNextEvent) {
        fragment.navigateSafely(
            ToUsersAmountAction(
                data.accountId,
                data.transactionId,
                data.isSplitWithMe,
                data.contacts.toTypedArray()
            )
        )
    }
}
