/*
 * Intercom user record returned with its own id, the Intercom user id and an Intercom hash.
 */
package app.intercom

import com.google.gson.annotations.SerializedName

data class IntercomUserResponse (
    @SerializedName("id")
    var id: String,
    @SerializedName("intercomUserId")
    var intercomUserId: String,
    @SerializedName("intercomHash")
    var intercomHash: String
)
