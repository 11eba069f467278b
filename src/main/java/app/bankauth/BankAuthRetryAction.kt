/*
 * A callback that takes Unit and sends the bank login screen back by calling its goBack method.
 */
package app.bankauth

import tech.prirelix.global.feature.topUp.bankAccount.auth.BankAuthFragment

class BankAuthRetryAction(private val fragment: BankAuthFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.goBack()

    }

}
