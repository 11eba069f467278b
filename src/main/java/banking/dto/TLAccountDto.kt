/*
 * Gson-mapped account record that pairs ID, type, currency and display name with nested
 * account-number and provider records.
 */
package banking.dto

import com.google.gson.annotations.SerializedName

/**
 * udateTime keeps update_timestamp as a raw, unparsed string.
 */
data class TLAccountDto(
    @SerializedName("update_timestamp")
    val udateTime: String,
    @SerializedName("account_id")
    val accountId: String,
    @SerializedName("account_type")
    val accountType: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("account_number")
    val accountInfo: TLAccNumberDto,
    @SerializedName("provider")
    val provider: TLProviderDto
)
