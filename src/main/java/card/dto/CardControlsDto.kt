/*
 * Four on/off card controls read from uppercase JSON keys; for example, ECOM_PAYMENTS fills
 * onlinePayments.
 */
package card.dto

import com.google.gson.annotations.SerializedName

data class CardControlsDto(
  @SerializedName("CONTACTLESS_PAYMENTS") var contactLess: Boolean,
  @SerializedName("ATM_WITHDRAWALS") var atmWithdrawals: Boolean,
  @SerializedName("ECOM_PAYMENTS") var onlinePayments: Boolean,
  @SerializedName("SWIPE_PAYMENTS") var swipePayments: Boolean
)
