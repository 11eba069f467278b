package visa

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes each JSON key apart from the Kotlin property name.
 */
data class UpdateVisaTncDto(
    @SerializedName("visaTncAgreed") private val visaTncAgreed: Boolean,
    @SerializedName("pullNotificationId") private val pullNotificationId: String
)
