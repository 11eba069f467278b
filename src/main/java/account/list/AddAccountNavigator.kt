/*
 * When invoked, navigates from the accounts fragment along the add-account action. The argument is
 * ignored, and the action carries no arguments.
 */
package account.list

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import kotlin.jvm.internal.Lambda
import tech.prirelix.global.R
import tech.prirelix.global.feature.account.list.AccountsFragment

class AddAccountNavigator(private val fragment: AccountsFragment) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toAddAccount))
    }
}
