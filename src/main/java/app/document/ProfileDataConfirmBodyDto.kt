/*
 * Gson request body with three Boolean confirmations, one each for first name, last name and date
 * of birth.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class ProfileDataConfirmBodyDto(
    @SerializedName(value = "firstNameConfirmed")
    val firstNameConfirmed: Boolean,
    @SerializedName(value = "lastNameConfirmed")
    val lastNameConfirmed: Boolean,
    @SerializedName(value = "dateOfBirthConfirmed")
    val dateOfBirthConfirmed: Boolean,
)
