/*
 * Debtor as it appears in FenbeRenDetailDto: a status string, name, optional avatar URL and
 * decision time text, along with the same phone, amount, currency and notes fields as
 * DebtorCreateDto.
 */
package app.fenberen

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every property is var and only avatarUrl is nullable; currencyCode maps to JSON "currency".
 */
data class DebtorDto (
    @SerializedName("status") var status: String,
    @SerializedName("firstName") var firstName: String,
    @SerializedName("lastName") var lastName: String,
    @SerializedName("avatarUrl") var avatarUrl: String?,
    @SerializedName("decisionDateTime") var decisionDateTime: String,
    @SerializedName("phoneNumber") var phoneNumber: String,
    @SerializedName("amount") var amount: BigDecimal,
    @SerializedName("currency") var currencyCode: String,
    @SerializedName("customerHash") var customerHash: String,
    @SerializedName("notes") var notes: String
)
