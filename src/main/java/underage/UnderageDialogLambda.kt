/*
 * A callback taking Unit that builds a logout dialog on the fragment's context and shows it. It
 * gives the builder an UnderageLogoutLambda for the same fragment.
 */
package underage

import dialog.LogoutDialogBuilder
import tech.prirelix.global.feature.user.status.underage.UnderageFragment

class UnderageDialogLambda(val fragment: UnderageFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        LogoutDialogBuilder.createLogoutDialog(
            fragment.requireContext(),
            UnderageLogoutLambda(fragment)
        ).show()
    }
}
