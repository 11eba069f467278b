package app.fenberen

import com.google.gson.annotations.SerializedName

/**
 * canFenbeRen is tagged "canRequestNewFenbeRen"; creditor and debtor are each
 * independently nullable.
 */
data class RequestMoneyDto(
    @SerializedName("canRequestNewFenbeRen")
    var canFenbeRen: Boolean,
    @SerializedName("creditor")
    var creditor: FenbeRenCreditorDto?,
    @SerializedName("debtor")
    var debtor: FenbeRenDebtorDto?
)
