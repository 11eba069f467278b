/*
 * Gson-mapped top-up limits in euro cents: a minimum amount, an available amount and a per-day
 * maximum.
 */
package app.payment.dto2

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * BigDecimal keeps the cent values parsed by Gson free of floating-point rounding.
 */
data class PaymentConfigDto(
    @SerializedName("minTopUpAmountEuroCents") val minTopUpAmountEuroCents: BigDecimal,
    @SerializedName("availableTopUpAmountEuroCents") val availableTopUpAmountEuroCents: BigDecimal,
    @SerializedName("maxTopUpAmountPerDayEuroCents") val maxTopUpAmountPerDayEuroCents: BigDecimal
)
