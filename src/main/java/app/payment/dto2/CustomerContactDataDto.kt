package app.payment.dto2

import json.JsonName

/**
 * Same fields as CustomerContactDto plus a required name; only avatarUrl may be null.
 */
data class CustomerContactDataDto(
    @JsonName("phoneNumber") val phoneNumber: String,
    @JsonName("customerHash") val customerHash: String,
    @JsonName("avatarUrl") val avatarUrl: String?,
    @JsonName("name") val name: String
)
