/*
 * One row of a request list that pairs a counterparty's name and optional avatar with a BigDecimal
 * amount, a currency string and a status. Unlike DebtorDto, the currency property keeps the JSON
 * name "currency". The decision time, notes, type, merchant name and avatar, and both transaction
 * references are nullable, so a row can leave any of them out.
 */
package app.fenberen

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class FenbeRenRequestDto (
    @SerializedName("id")
    var id: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("firstName")
    var firstName: String,
    @SerializedName("lastName")
    var lastName: String,
    @SerializedName("avatarUrl")
    var avatarUrl: String?,
    @SerializedName("amount")
    var amount: BigDecimal,
    @SerializedName("currency")
    var currency: String,
    @SerializedName("decisionDateTime")
    var decisionDateTime: String?,
    @SerializedName("notes")
    var notes: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("merchantName")
    var merchantName: String?,
    @SerializedName("merchantAvatarUrl")
    var merchantAvatarUrl: String?,
    @SerializedName("originalTransactionReference")
    var originalTransactionReference: String?,
    @SerializedName("completedTransactionReference")
    var completedTransactionReference: String?,
)
