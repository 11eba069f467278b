/*
 * Gson model of an error body with three optional text fields: detail, error and message.
 */
package app.errors

import com.google.gson.annotations.SerializedName

data class ErrorDto(
    @SerializedName("detail")
    val detail: String?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("message")
    val message: String?,
)
