/*
 * Carries the marketing opt-in consent flag as one boolean.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class MarketingOtpInAgreedDto(
    @SerializedName("marketingOptInAgreed")
    val marketingOptInAgreed: Boolean
)
