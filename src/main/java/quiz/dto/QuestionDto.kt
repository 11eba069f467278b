/*
 * Gson-mapped question made of an id and the question text, with no answer options.
 */
package quiz.dto

import com.google.gson.annotations.SerializedName

data class QuestionDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("question")
    val question: String
)
