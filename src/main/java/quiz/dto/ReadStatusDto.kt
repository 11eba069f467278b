/*
 * Any instance built in code serialises with read set to true.
 */
package quiz.dto

import com.google.gson.annotations.SerializedName

class ReadStatusDto{
    @SerializedName("read")
    private val read: Boolean = true
}
