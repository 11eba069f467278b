/*
 * Gson-mapped reply that only says whether a submitted answer was correct.
 */
package quiz.dto

import com.google.gson.annotations.SerializedName

data class AnswerResponseDto(
    @SerializedName("correct")
    val correct: Boolean
)
