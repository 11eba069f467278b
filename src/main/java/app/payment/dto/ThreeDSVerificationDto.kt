/*
 * Holds the five string values that a Gson response supplies for a 3-D Secure verification step,
 * all declared non-null.
 */
package app.payment.dto

import com.google.gson.annotations.SerializedName

public data class ThreeDSVerificationDto(
    @SerializedName("paymentId") val paymentId: String,
    @SerializedName("paReq") val paReq: String,
    @SerializedName("acsUrl") val acsUrl: String,
    @SerializedName("md") val md: String,
    @SerializedName("termUrl") val termUrl: String
)
