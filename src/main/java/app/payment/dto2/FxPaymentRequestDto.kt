/*
 * Gson request body for a quoted payment to a beneficiary: amount, currency code, quote id and a
 * nullable identification token.
 */
package app.payment.dto2

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The fields are private, so Kotlin callers can only construct the object, while Gson still
 * serializes the fields through reflection.
 */
data class FxPaymentRequestDto(
    @SerializedName("amount") private val amount: BigDecimal,
    @SerializedName("currencyCode") private val currencyCode: String,
    @SerializedName("quoteId") private val quoteId: String,
    @SerializedName("beneficiaryId") private val beneficiaryId: String,
    @SerializedName("identificationToken") private val identificationToken: String?
)
