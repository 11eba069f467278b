/*
 * Navigates from the confirmation fragment to the exchange result screen through navigateSafely,
 * carrying the finished ExchangeResult in ToExchangeResult.
 */
package exchange.confirm

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.exchange.ExchangeResult
import tech.prirelix.global.feature.exchange.confirm.ExchangeConfirmFragment

class ShowExchangeResult(private val fragment: ExchangeConfirmFragment) : Function1<ExchangeResult, Unit> {

    override fun invoke(res: ExchangeResult) {
        fragment.navigateSafely(ToExchangeResult(res))
    }
}
