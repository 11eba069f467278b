/*
 * A callback taking Unit that closes the rating flow by sending the closeGraph action through
 * navigateSafely on the rate fragment.
 */
package tormero.rate

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.tormero.rate.RateFragment

class CloseGraphHandler : Function1<@JvmSuppressWildcards Unit, @JvmSuppressWildcards Unit> {
    private val fragment: RateFragment

    constructor(fragment: RateFragment) {
        this.fragment = fragment
    }

    /**
     * The Unit argument is ignored, so every call issues the same action.
     */
    override fun invoke(count: Unit) {
        this.fragment.navigateSafely(ActionOnlyNavDirections(R.id.closeGraph))
    }
}
