/*
 * Pairs a BigDecimal amount with a currency string, so Gson keeps the decimal value without float
 * rounding.
 */
package app.dto.payment

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class AmountDto(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("currency")
    val currency: String
)
