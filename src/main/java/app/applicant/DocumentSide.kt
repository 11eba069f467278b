package app.applicant

import com.google.gson.annotations.SerializedName

/** The side of a two-sided document; value is the server's name for it. */
enum class DocumentSide(val value: String) {
    @SerializedName("FRONT_SIDE")
    Front("FRONT_SIDE"),

    @SerializedName("BACK_SIDE")
    Back("BACK_SIDE")
}
