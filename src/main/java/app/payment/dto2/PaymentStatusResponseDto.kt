/*
 * Gson-parsed payment status: a non-null status string with nullable amount, currency code, error
 * code and error description.
 */
package app.payment.dto2

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * errorDescription is private, so Kotlin callers cannot read it, but Gson fills it and toString
 * prints it.
 */
data class PaymentStatusResponseDto(
    @SerializedName("status") val status: String,
    @SerializedName("amount") val amount: BigDecimal?,
    @SerializedName("currencyCode") val currencyCode: String?,
    @SerializedName("errorCode") val errorCode: String?,
    @SerializedName("errorDescription") private val errorDescription: String?
)
