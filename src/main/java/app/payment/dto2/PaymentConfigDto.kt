package app.payment.dto2

import json.JsonName
import java.math.BigDecimal

/**
 * Limits are counts named in euro cents, e.g. 1000 means 10.00 euros.
 */
data class PaymentConfigDto(
    @JsonName("minTopUpAmountEuroCents") val minTopUpAmountEuroCents: BigDecimal,
    @JsonName("availableTopUpAmountEuroCents") val availableTopUpAmountEuroCents: BigDecimal,
    @JsonName("maxTopUpAmountPerDayEuroCents") val maxTopUpAmountPerDayEuroCents: BigDecimal
)
