/*
 * Wraps the account object, and serves as both beneficiary and remitter in TLSinglePaymentDto.
 */
package providers2

import com.google.gson.annotations.SerializedName

data class TLAccountDto(
    @SerializedName("account")
    val account: TLAccountTypeDto,
)
