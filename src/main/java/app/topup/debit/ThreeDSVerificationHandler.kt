/*
 * Navigates the fragment to the 3-D Secure verification destination, wrapping the verification in
 * ToThreeDSVerificationDirections and going through navigateSafely.
 */
package app.topup.debit

import tech.prirelix.global.feature.topUp.debit.DebitCardFragment
import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.money.ThreeDSVerification

class ThreeDSVerificationHandler(private val fragment: DebitCardFragment) : (ThreeDSVerification) -> Unit {
    override fun invoke(verification: ThreeDSVerification) {
        fragment.run {
            navigateSafely(ToThreeDSVerificationDirections(verification))
        }
    }
}
