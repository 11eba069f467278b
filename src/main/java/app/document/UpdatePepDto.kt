/*
 * Request body sending one non-null flag under the JSON key pep.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class UpdatePepDto(
    @SerializedName("pep")
    val isPep: Boolean
)
