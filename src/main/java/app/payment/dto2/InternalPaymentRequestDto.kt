/*
 * Gson request body for an internal payment that names the payee by customer hash and phone
 * number, with a reference and a nullable identification token.
 */
package app.payment.dto2

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * As in the FX request, the fields are private, so callers only build the object and Gson writes
 * it out.
 */
data class InternalPaymentRequestDto(
    @SerializedName("amount") private val amount: BigDecimal,
    @SerializedName("currencyCode") private val currencyCode: String,
    @SerializedName("reference") private val reference: String,
    @SerializedName("customerHash") private val customerHash: String,
    @SerializedName("phoneNumber") private val phoneNumber: String,
    @SerializedName("identificationToken") private val identificationToken: String?
)
