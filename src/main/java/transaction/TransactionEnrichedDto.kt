/*
 * Gson-mapped transaction that adds merchant, payment and category details to the basic fields.
 * The amount is an AmountDto, and the type arrives as transactionTypeCode.
 */
package transaction

import app.dto.payment.AmountDto
import app.fenberen.RequestMoneyDto
import com.google.gson.annotations.SerializedName

/**
 * Only date, direction, amount, type code, sequence number and reference are declared non-null.
 * Narration, request context, merchant, payment and category may be absent.
 */
data class TransactionEnrichedDto(
    @SerializedName("transactionDate")
    val transactionDate : String,
    @SerializedName("narration")
    val narration : String?,
    @SerializedName("direction")
    val direction : String,
    @SerializedName("amount")
    val amount: AmountDto,
    @SerializedName("transactionTypeCode")
    val transactionTypeCode : String,
    @SerializedName("transactionSequenceNumber")
    val transactionSequenceNumber : String,
    @SerializedName("transactionReference")
    val transactionReference : String,

    @SerializedName("requestMoneyContext")
    val requestMoneyContext: RequestMoneyDto?,

    @SerializedName("merchantInfo")
    val merchantInfo : MerchantInfoDto?,

    @SerializedName("paymentInfo")
    val paymentInfo : PaymentInfoDto?,

    @SerializedName("transactionCategory")
    val transactionCategory : String?
)
