/*
 * Gson-mapped quiz summary with a description, a question count and points. Status and testId are
 * nullable types, so callers must handle a missing value for either.
 */
package quiz.dto

import com.google.gson.annotations.SerializedName

data class QuizDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("noQuestions")
    val noQuestions: Int,
    @SerializedName("points")
    val points: Int,
    @SerializedName("status")
    val status: String?,
    @SerializedName("testId")
    val testId: String?
)
