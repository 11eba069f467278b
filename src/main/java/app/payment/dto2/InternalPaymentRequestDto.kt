package app.payment.dto2

import json.JsonName
import java.math.BigDecimal

/**
 * The payee is given by both customerHash and phoneNumber; all fields are private to callers.
 */
data class InternalPaymentRequestDto(
    @JsonName("amount") private val amount: BigDecimal,
    @JsonName("currencyCode") private val currencyCode: String,
    @JsonName("reference") private val reference: String,
    @JsonName("customerHash") private val customerHash: String,
    @JsonName("phoneNumber") private val phoneNumber: String,
    @JsonName("identificationToken") private val identificationToken: String?
)
