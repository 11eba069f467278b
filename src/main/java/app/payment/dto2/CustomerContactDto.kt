package app.payment.dto2

import json.JsonName

/**
 * Only avatarUrl may be null; phoneNumber and customerHash must always be present.
 */
data class CustomerContactDto(
    @JsonName("phoneNumber") val phoneNumber: String,
    @JsonName("customerHash") val customerHash: String,
    @JsonName("avatarUrl") val avatarUrl: String?
)
