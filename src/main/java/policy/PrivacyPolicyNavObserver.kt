package policy

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.cryptoWallet.privacyPolicy.PrivacyPolicyFragment

/**
 * Follows each direction the privacy policy view model sends.
 */
class PrivacyPolicyNavObserver(private val fragment: PrivacyPolicyFragment) : (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) {
        fragment.navigateSafely(directions)
    }
}
