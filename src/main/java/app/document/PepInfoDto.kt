/*
 * Kotlin callers who omit pepInfo get an empty list, but the type still allows null.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class PepInfoDto(
    @SerializedName("pepInfo") val pepInfo: List<String>? = emptyList(),
)
