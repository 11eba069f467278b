/*
 * Gson-mapped transaction record. Currency, date, direction and type are raw strings. Only
 * dateTime and requestMoneyContext are nullable, and every other field is declared non-null.
 */
package transaction

import app.fenberen.RequestMoneyDto
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Unlike TransactionEnrichedDto, the amount here is a bare BigDecimal with a separate currency
 * string rather than an AmountDto.
 */
data class TransactionDto(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("dateTime")
    val dateTime: String?,
    @SerializedName("direction")
    val direction: String,
    @SerializedName("narration")
    val narration: String,
    @SerializedName("transactionType")
    val transactionType: String,
    @SerializedName("transactionSequenceNumber")
    val transactionSequenceNumber: String,
    @SerializedName("requestMoneyContext")
    val requestMoneyContext: RequestMoneyDto?,
    @SerializedName("transactionReference")
    val transactionReference: String
)
