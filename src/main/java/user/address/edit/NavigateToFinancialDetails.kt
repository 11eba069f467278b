/*
 * A callback that moves the edit-address screen on to financial details by sending the
 * to_financialDetails action through navigateSafely.
 */
package user.address.edit

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.address.edit.EditAddressFragment

class NavigateToFinancialDetails : Function1<@JvmSuppressWildcards Unit, @JvmSuppressWildcards Unit> {
    private val fragment: EditAddressFragment

    constructor(fragment: EditAddressFragment) {
        this.fragment = fragment
    }

    /**
     * Ignores its Unit argument, so every call issues the same action.
     */
    override fun invoke(count: Unit) {
        this.fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_financialDetails))
    }
}
