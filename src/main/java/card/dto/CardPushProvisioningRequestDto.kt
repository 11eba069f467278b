package card.dto

import dg.b_2

/**
 * Only walletId and deviceId lack defaults; verifyCardHolder defaults to false.
 */
internal data class CardPushProvisioningRequestDto(
    @b_2("client_wallet_account_id") val walletId: String,
    @b_2("client_device_id") val deviceId: String,
    @b_2("client_app_id") val appId: String = "YOUR_CLIENT_APP_ID",
    @b_2("verify_cardholder") val verifyCardHolder: Boolean = false
)
