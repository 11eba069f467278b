/*
 * Holds one cashback transaction as Gson reads it, tying merchant details to its amounts and
 * reference.
 */
package app.dto

import app.dto.payment.AmountDto
import com.google.gson.annotations.SerializedName
import transaction.MerchantInfoDto

/**
 * Both amounts use AmountDto, while transactionDate and status stay raw strings with no parsing
 * here. The JSON key for merchant details is merchantInfoDto.
 */
data class CashbackTransactionDto(
    @SerializedName("merchantInfoDto")
    val merchantInfoDto: MerchantInfoDto,
    @SerializedName("transactionDate")
    val transactionDate: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("transactionAmount")
    val transactionAmount: AmountDto,
    @SerializedName("fullTransactionAmount")
    val fullTransactionAmount: AmountDto,
    @SerializedName("trnRefNo")
    val trnRefNo: String
)
