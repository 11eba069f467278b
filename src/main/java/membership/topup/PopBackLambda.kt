/*
 * When invoked with Unit, it calls goBack on the given TopupSuccessFragment.
 */
package membership.topup

import tech.prirelix.global.feature.membership.welneNia.topup.TopupSuccessFragment

class PopBackLambda(private val fragment: TopupSuccessFragment) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        fragment.goBack()
    }
}
