package card.dto

import dg.b_2

/**
 * walletId shares the client_wallet_account_id key with CardPushProvisioningRequestDto.walletId.
 */
internal data class CardTokenDto(
    @b_2("reference_id") val referenceId: String,
    @b_2("status") val status: String,
    @b_2("client_wallet_account_id") val walletId: String,
)
