/*
 * An event callback that dismisses the confirm-redeem dialog and ignores its Unit payload.
 */
package app.cashback.redeem

import tech.prirelix.global.feature.cashback.redeem.ConfirmRedeemDialogFragment

internal class DismissDialogAction(private val fragment: ConfirmRedeemDialogFragment) : (Unit) -> Unit {
    override fun invoke(p: Unit) {
        fragment.dismiss()
    }
}
