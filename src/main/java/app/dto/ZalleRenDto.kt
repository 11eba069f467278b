/*
 * Groups four amounts from one JSON object, each as an AmountDto.
 */
package app.dto

import app.dto.payment.AmountDto
import com.google.gson.annotations.SerializedName

/**
 * The fields are available, pending, monthly limit and earned monthly, and this class checks no
 * relation between them.
 */
data class ZalleRenDto(
    @SerializedName("availableAmount")
    val availableAmount: AmountDto,
    @SerializedName("pendingAmount")
    val pendingAmount: AmountDto,
    @SerializedName("monthlyLimit")
    val monthlyLimit: AmountDto,
    @SerializedName("earnedMonthly")
    val earnedMonthly: AmountDto
)
