/*
 * Gson model for a generic status reply; only ok can be read from outside, and the other decoded
 * fields are private.
 */
package app.applicant.form

import com.google.gson.annotations.SerializedName

data class BasicResponse(

    @SerializedName("ok")
    val ok: Int?,

    @SerializedName("description")
    private val description: String?,

    @SerializedName("code")
    private val code: Int?,

    @SerializedName("correlationId")
    private val correlationId: String?
)
