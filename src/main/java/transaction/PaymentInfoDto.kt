/*
 * Gson-mapped payment details that hold only a payment type string.
 */
package transaction

import com.google.gson.annotations.SerializedName

data class PaymentInfoDto(
    @SerializedName("paymentType")
    val paymentType : String
)
