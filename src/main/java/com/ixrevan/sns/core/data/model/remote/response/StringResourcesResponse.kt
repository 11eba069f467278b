/*
 * Holds a Gson-parsed string-resources reply: its type and language, plus a nested conf with the
 * gtc and pp strings, each bound to the JSON key of the same name.
 */
package com.ixrevan.sns.core.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class StringResourcesResponse(
    @SerializedName("type") val type: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("conf") val conf: Conf
) {
    data class Conf(
        @SerializedName("gtc") val gtc: String,
        @SerializedName("pp") val pp: String
    )
}
