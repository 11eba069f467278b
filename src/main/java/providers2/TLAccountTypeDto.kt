/*
 * Innermost account object, holding the list of account type strings.
 */
package providers2

import com.google.gson.annotations.SerializedName

data class TLAccountTypeDto(
    @SerializedName("types")
    val types: List<String>,
)
