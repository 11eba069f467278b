/*
 * Maps one card token entry, keyed in snake_case, to its reference id, status and wallet account.
 */
package card.dto

import com.google.gson.annotations.SerializedName

data class CardTokenDto(
    @SerializedName("reference_id") val referenceId: String,
    @SerializedName("status") val status: String,
    @SerializedName("client_wallet_account_id") val walletId: String,
)
