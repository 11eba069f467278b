/*
 * Gson maps the JSON key pinVerificationFinished onto this single flag.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class PinStatusDto(
    @SerializedName(value = "pinVerificationFinished")
    val pinVerificationFinished: Boolean,
)
