/*
 * Holds the card data needed for push provisioning: an opaque card payload plus the network, token
 * service provider and display details.
 */
package card.dto

import com.google.gson.annotations.SerializedName

data class CardPushProvisioningDto(
    @SerializedName("opaquePaymentCard") val opaquePaymentCard: String,
    @SerializedName("network") val network: String,
    @SerializedName("tokenServiceProvider") val tokenServiceProvider: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("lastDigits") val lastDigits: String,
)
