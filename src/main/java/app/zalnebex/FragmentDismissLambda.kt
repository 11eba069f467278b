/*
 * Wraps dismissal of the given fragment through ManualTransferNavigator as a callback that ignores
 * its Unit argument.
 */
package app.zalnebex

import app.fragment.ManualTransferNavigator
import tech.prirelix.global.feature.profile.email.otp.ZalneBexFragment

class FragmentDismissLambda(
    private val fragment: ZalneBexFragment
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        ManualTransferNavigator.dismiss(fragment)
    }
}
