/*
 * Gson-mapped auth_flow object holding a list of authentication flow type strings.
 */
package providers2

import com.google.gson.annotations.SerializedName

data class AuthFlowDto(
    @SerializedName("types")
    val types: List<String>,
)
