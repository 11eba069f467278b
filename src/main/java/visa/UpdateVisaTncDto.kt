package visa

import serialization.JsonName

/**
 * JsonName fixes each JSON key apart from the Kotlin property name.
 */
data class UpdateVisaTncDto(
    @JsonName("visaTncAgreed") private val visaTncAgreed: Boolean,
    @JsonName("pullNotificationId") private val pullNotificationId: String
)
