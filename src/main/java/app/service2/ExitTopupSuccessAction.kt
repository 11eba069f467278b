/*
 * Wraps a TopupSuccessFragment so that invoking the action with Unit makes it go back.
 */
package app.service2

import tech.prirelix.global.feature.cards.order.success.TopupSuccessFragment

class ExitTopupSuccessAction(private val fragment: TopupSuccessFragment) : (Unit) -> Unit {
    override fun invoke(data: Unit) = fragment.goBack()
}
