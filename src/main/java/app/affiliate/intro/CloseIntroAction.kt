/*
 * Closes the affiliate intro by navigating along the closeIntro action through navigateSafely;
 * implementing (Unit) -> Unit lets it be passed as a plain callback.
 */
package app.affiliate.intro

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cashback.affiliate.onboarding.intro.AffiliateIntroFragment

class CloseIntroAction(private val fragment: AffiliateIntroFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.closeIntro))
    }

}
