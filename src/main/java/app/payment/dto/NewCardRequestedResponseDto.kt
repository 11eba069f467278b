/*
 * Response holding the id of a newly requested card, defaulting to empty.
 */
package app.payment.dto

import com.google.gson.annotations.SerializedName

data class NewCardRequestedResponseDto(
    @SerializedName("cardId")
    var cardId: String = ""
)
