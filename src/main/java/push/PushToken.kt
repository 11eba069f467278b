package push

import com.google.gson.annotations.SerializedName

/**
 * The FCM registration token of this installation.
 */
data class PushToken(
    @SerializedName("installationId")
    val installationId: String,
    @SerializedName("pushToken")
    val pushToken: String
)
