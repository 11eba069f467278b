/*
 * Carries an email, a required marketing opt-in and two nullable terms agreements; appTncAgreed
 * uses a JSON key that differs from its property name.
 */
package app.dto.auth

import com.google.gson.annotations.SerializedName

data class UpdateDto(
    @SerializedName("email")
    val email: String,
    @SerializedName("marketingOptInAgreed")
    val marketingOptInAgreed: Boolean,
    @SerializedName("visaTncAgreed")
    val visaTncAgreed: Boolean?,
    @SerializedName("wittyTncAgreed")
    val appTncAgreed: Boolean?
)
