/*
 * When a currency is picked, navigates from the add-account fragment to the approve-creation
 * sheet, passing that currency through ToApproveCreationAction.
 */
package account.approve

import app.fragment.navigateSafely
import tech.prirelix.global.feature.account.add.AccountAddNewFragment
import java.util.Currency

class CurrencySelectedLambda(
    private val fragment: AccountAddNewFragment
) : (Currency) -> Unit {
    override fun invoke(currency: Currency) {
        fragment.navigateSafely(
            ToApproveCreationAction(currency)
        )
    }
}
