/*
 * Converts a country-specific quote DTO into the domain PaymentQuote. It turns currency codes into
 * Currency objects and hands the status string to the shared QuoteStatusMapper.
 */
package app.providers

import app.welvetix.PaymentQuoteDto
import fx.FxFee
import fx.PaymentQuote
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.money.Amount
import java.math.BigDecimal
import java.util.Currency

class CountryQuoteMapper(private val statusMapper: QuoteStatusMapper) {
    fun mapCountryQuote(dto: PaymentQuoteDto): PaymentQuote {
        // Missing sell or buy amounts become zero. Currency.getInstance throws for an unrecognised
        // code, so any bad currency field aborts the whole mapping, as does an unknown status.
        return PaymentQuote(
            id = dto.quoteId,
            sourceCurrency = Currency.getInstance(dto.sellCurrency),
            targetCurrency = Currency.getInstance(dto.buyCurrency),
            sourceAmount = dto.sellAmount ?: BigDecimal.ZERO,
            targetAmount = dto.buyAmount ?: BigDecimal.ZERO,
            rate = dto.sellRate.orEmpty(),
            paymentTypeFee = if (dto.paymentTypeFee != null && dto.paymentTypeFeeCurrency != null) {
                // The payment-type fee is kept only when both its amount and its currency are
                // present; otherwise it becomes null.
                Amount(dto.paymentTypeFee!!, Currency.getInstance(dto.paymentTypeFeeCurrency))
            } else {
                null
            },
            totalFee = Amount(dto.sellFee, Currency.getInstance(dto.feeCurrency)),
            feeDetails = dto.detailedFees.map {
                FxFee(
                    title = it.feeTitle,
                    amount = Amount(it.feeAmount, Currency.getInstance(it.feeCurrency))
                )
            },
            priteTo = Country(dto.priteTo),
            status = statusMapper.mapStatus(dto.status),
        )
    }
}
