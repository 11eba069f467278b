/*
 * Gson maps the JSON key "lock" to and from the locked flag.
 */
package account.card

import com.google.gson.annotations.SerializedName

data class AccountCardLockDto(
    @SerializedName("lock") val locked: Boolean
)
