/*
 * Carries an email address as a Gson-mapped request or response body.
 */
package app.dto.auth

import com.google.gson.annotations.SerializedName

data class EmailDto(
    @SerializedName("email")
    val email: String
)
