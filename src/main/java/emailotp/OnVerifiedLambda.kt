/*
 * Ignores its Unit argument and passes the fragment to ManualTransferNavigator to navigate.
 */
package emailotp

import app.fragment.ManualTransferNavigator
import tech.prirelix.global.feature.profile.phone.email.otp.ChangePhoneEmailOtpFragment

class OnVerifiedLambda(private val fragment: ChangePhoneEmailOtpFragment) :
    Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        ManualTransferNavigator.navigate(fragment)
    }
}
