/*
 * Gson-filled user id and stage list; reading stages before they are set throws.
 */
package payload

import com.google.gson.annotations.SerializedName

class UserStages {
    @field:SerializedName("userId")
    var userId: String? = null
        private set

    @field:SerializedName("stages")
    lateinit var stages: List<String>
        private set
}
