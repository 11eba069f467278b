/*
 * Gson model that wraps one task identifier under the JSON key taskId.
 */
package dto

import com.google.gson.annotations.SerializedName

data class TaskIdDto(
    @SerializedName("taskId")
    val taskId: String
)
