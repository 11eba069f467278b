package app.payment.dto2

import json.JsonName
import java.math.BigDecimal

/**
 * Properties are private, so only the serializer and generated data-class members read them;
 * identificationToken may be null.
 */
data class FxPaymentRequestDto(
    @JsonName("amount") private val amount: BigDecimal,
    @JsonName("currencyCode") private val currencyCode: String,
    @JsonName("quoteId") private val quoteId: String,
    @JsonName("beneficiaryId") private val beneficiaryId: String,
    @JsonName("identificationToken") private val identificationToken: String?
)
