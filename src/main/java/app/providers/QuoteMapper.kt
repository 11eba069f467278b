/*
 * Builds the domain WelveTix quote from its DTO. It converts currency codes and maps the status
 * through the shared QuoteStatusMapper.
 */
package app.providers

import app.welvetix.WelveTixDto
import fx.FxFee
import fx.WelveTix
import tech.prirelix.global.domain.entity.money.Amount
import java.math.BigDecimal
import java.util.Currency

class QuoteMapper(private val statusMapper: QuoteStatusMapper) {
    fun mapQuote(dto: WelveTixDto): WelveTix {
        // Null amounts fall back to zero, and a null detailed-fee list maps to an empty list. An
        // unrecognised status string makes mapStatus throw.
        return WelveTix(
            id = dto.quoteId,
            sourceCurrency = Currency.getInstance(dto.sellCurrency),
            targetCurrency = Currency.getInstance(dto.buyCurrency),
            sourceAmount = dto.sellAmount ?: BigDecimal.ZERO,
            targetAmount = dto.buyAmount ?: BigDecimal.ZERO,
            rate = dto.sellRate.orEmpty(),
            fee = Amount(dto.sellFee, Currency.getInstance(dto.feeCurrency)),
            feeDetails = dto.detailedFees.orEmpty().map {
                FxFee(
                    title = it.feeTitle,
                    amount = Amount(it.feeAmount, Currency.getInstance(it.feeCurrency))
                )
            },
            status = statusMapper.mapStatus(dto.status)
        )
    }
}
