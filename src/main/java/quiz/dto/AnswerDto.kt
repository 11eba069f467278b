/*
 * Gson-mapped request body that pairs a question id with a true-or-false answer.
 */
package quiz.dto

import com.google.gson.annotations.SerializedName

data class AnswerDto(
    @SerializedName("questionId")
    val questionId: String,
    @SerializedName("answer")
    val answer: Boolean
)
