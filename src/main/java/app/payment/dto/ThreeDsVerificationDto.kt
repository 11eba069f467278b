package app.payment.dto

import com.google.gson.annotations.SerializedName

/**
 * The 3-D Secure fields of an add-card answer; all five go to the card issuer's page as they are.
 */
data class ThreeDsVerificationDto(
    @SerializedName("paymentId")
    val paymentId: String,
    @SerializedName("paReq")
    val paReq: String,
    @SerializedName("acsUrl")
    val acsUrl: String,
    @SerializedName("md")
    val md: String,
    @SerializedName("termUrl")
    val termUrl: String,
)
