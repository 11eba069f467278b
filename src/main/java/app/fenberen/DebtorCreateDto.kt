/*
 * One debtor to charge when a request is created.
 */
package app.fenberen

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The Kotlin property currencyCode is read from and written to the JSON key "currency".
 */
data class DebtorCreateDto(
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("currency")
    val currencyCode: String,
    @SerializedName("customerHash")
    val customerHash: String,
    @SerializedName("notes")
    val notes: String,
)
