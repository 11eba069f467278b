/*
 * Carries a currency string, a BigDecimal amount and nested JPrimaryAccountDetails, each
 * serialized by Gson under its same-named key.
 */
package payment2

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class JPaymentSessionRequestDto(
        @SerializedName("currency")
        val currency: String,
        @SerializedName("amount")
        val amount: BigDecimal,
        @SerializedName("primaryAccountDetails")
        val primaryAccountDetails: JPrimaryAccountDetails
)
