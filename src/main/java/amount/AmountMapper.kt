/*
 * Converts payment amount DTOs into Amount values by pairing the BigDecimal amount with the
 * java.util.Currency looked up from the DTO's currency code.
 */
package amount

import app.dto.payment.AmountDto
import tech.prirelix.global.domain.entity.money.Amount
import java.math.BigDecimal
import java.util.Currency

class AmountMapper {

    fun toAmount(amountDto: AmountDto?): Amount? {
        return amountDto?.let {
            createAmount(
                value = it.amount,
                currencyCode = it.currency
            )
        }
    }

    /**
     * A nullable DTO yields null; a non-null DTO always yields an Amount.
     */
    @JvmName("toAmountNonNull")
    fun toAmount(amountDto: AmountDto): Amount {
        return createAmount(
            value = amountDto.amount,
            currencyCode = amountDto.currency
        )
    }

    fun createAmount(value: BigDecimal, currencyCode: String): Amount {

        // Currency.getInstance throws IllegalArgumentException for a code that is not a known ISO
        // 4217 code, so an unrecognised DTO currency fails here.
        return Amount(value = value, currency = Currency.getInstance(currencyCode))
    }
}
