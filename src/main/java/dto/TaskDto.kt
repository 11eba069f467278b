/*
 * Gson model of a task with its id, name, type, status, wittyPoints value, activityProgress and
 * activityTotal. SerializedName fixes each JSON key to match its property name.
 */
package dto

import com.google.gson.annotations.SerializedName

data class TaskDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("taskName")
    val taskName: String,
    @SerializedName("activityTotal")
    val activityTotal: Int,
    @SerializedName("activityProgress")
    val activityProgress: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("wittyPoints")
    val wittyPoints: Int
)
