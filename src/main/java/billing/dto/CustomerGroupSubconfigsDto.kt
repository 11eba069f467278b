package billing.dto

import dg.b_2

/**
 * Both fields are non-null, but subconfigs may still be empty.
 */
data class CustomerGroupSubconfigsDto(
        @b_2("selectedCode") val selectedCode: String,
        @b_2("subconfigs") val subconfigs: List<CustomerPlanSubconfigDto>
)
