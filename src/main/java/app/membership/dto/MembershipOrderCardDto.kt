/*
 * Gson payload pairing an account number with a card issue request under the JSON keys accountNo
 * and cardOrder.
 */
package app.membership.dto

import card.dto.IssueCardRequestDto
import com.google.gson.annotations.SerializedName

data class MembershipOrderCardDto(
    @SerializedName("accountNo")
    val accountNo: String,
    @SerializedName("cardOrder")
    val cardOrder: IssueCardRequestDto,
)
