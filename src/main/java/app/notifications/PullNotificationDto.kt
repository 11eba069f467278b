/*
 * Describes one pull notification as JSON, with Gson filling each property from the key named in
 * its SerializedName annotation.
 */
package app.notifications

import com.google.gson.annotations.SerializedName

/**
 * Nullable fields get defaults when mapped to Dashboard: a null body becomes an empty string, a
 * null priority becomes P4 and a null deepLink becomes code 35.
 */
data class PullNotificationDto(@SerializedName("id")
                               val id: String,
                               @SerializedName("category")
                               val category: String,
                               @SerializedName("title")
                               val title: String,
                               @SerializedName("body")
                               val body: String?,
                               @SerializedName("image")
                               val image: String?,
                               @SerializedName("deeplinkTitle")
                               val deepLinkTitle: String?,
                               @SerializedName("deepLink")
                               val deepLink: String?,
                               @SerializedName("priority")
                               val priority: String?,
                               @SerializedName("type")
                               val type: String,
                               @SerializedName("createdAt")
                               val createdAt: String,
                               @SerializedName("expiryDate")
                               val expiryDate: String,
                               @SerializedName("referenceId")
                               val referenceId: String)
