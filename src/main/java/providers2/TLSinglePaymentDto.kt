/*
 * Single immediate payment constraints: the supported currencies plus the beneficiary and remitter
 * account types, each wrapped in its own DTO.
 */
package providers2

import com.google.gson.annotations.SerializedName

data class TLSinglePaymentDto(
    @SerializedName("currency")
    val currency: TLAccountCurrencyDto,
    @SerializedName("beneficiary")
    val beneficiary: TLAccountDto,
    @SerializedName("remitter")
    val remitter: TLAccountDto,
)
