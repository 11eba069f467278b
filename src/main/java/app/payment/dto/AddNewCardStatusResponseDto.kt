/*
 * Gson-mapped result of adding a card: a status string, an optional error code, the saved card and
 * optional 3-D Secure fields, read from the key threeDsFields.
 */
package app.payment.dto

import com.google.gson.annotations.SerializedName

data class AddNewCardStatusResponseDto(
    @SerializedName("status")
    var status: String = "",
    @SerializedName("errorCode")
    var errorCode: String? = null,
    @SerializedName("card")
    var card: SavedCardDtoV2,
    @SerializedName("threeDsFields")
    var threeDSVerification: ThreeDsVerificationDto? = null,
)
