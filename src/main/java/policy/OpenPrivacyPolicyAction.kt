package policy

import app.fragment.navigateSafely
import androidx.navigation.ActionOnlyNavDirections
import tech.prirelix.global.R
import tech.prirelix.global.feature.cryptoWallet.privacyPolicy.PrivacyPolicyFragment

/**
 * The clickable "terms of use" statement of the privacy policy: opens the crypto disclosures.
 */
class OpenPrivacyPolicyAction(private val fragment: PrivacyPolicyFragment) : (Int) -> Unit {
    override fun invoke(view: Int) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toCryptoDisclosures))
    }
}
