/*
 * Gson-mapped payment type with its currency code and a BigDecimal fee.
 */
package app.payment.dto2

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class PaymentTypeDto(
    @SerializedName("currencyCode") val currencyCode: String,
    @SerializedName("fee") val fee: BigDecimal,
    @SerializedName("paymentType") val paymentType: String
)
