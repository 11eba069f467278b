/*
 * Request body for push provisioning, sent with snake_case JSON keys.
 */
package card.dto

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only when a Kotlin caller leaves out appId or verifyCardHolder.
 */
data class CardPushProvisioningRequestDto(
    @SerializedName("client_wallet_account_id") val walletId: String,
    @SerializedName("client_device_id") val deviceId: String,
    @SerializedName("client_app_id") val appId: String = "YOUR_CLIENT_APP_ID",
    @SerializedName("verify_cardholder") val verifyCardHolder: Boolean = false
)
