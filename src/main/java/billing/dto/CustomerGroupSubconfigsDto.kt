/*
 * Gson-mapped group of plan subconfigs, with the code of the selected one.
 */
package billing.dto

import com.google.gson.annotations.SerializedName

data class CustomerGroupSubconfigsDto(
        @SerializedName("selectedCode") val selectedCode: String,
        @SerializedName("subconfigs") val subconfigs: List<CustomerPlanSubconfigDto>
)
