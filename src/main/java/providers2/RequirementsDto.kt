/*
 * One requirement entry of a payment scheme, pairing its auth_flow with its
 * single_immediate_payment constraints.
 */
package providers2

import com.google.gson.annotations.SerializedName

data class RequirementsDto(
    @SerializedName("auth_flow")
    val authFlow: AuthFlowDto,
    @SerializedName("single_immediate_payment")
    val singlePayment: TLSinglePaymentDto,
)
