/*
 * Gson model of a finished task with its title, reward and type, each keyed by SerializedName.
 */
package dto

import com.google.gson.annotations.SerializedName

data class FinishedTaskDto(
    @SerializedName("title")
    val title : String,
    @SerializedName("reward")
    val reward : Int,
    @SerializedName("type")
    val type : String
)
