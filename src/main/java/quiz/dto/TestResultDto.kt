/*
 * Gson-mapped result of a test, giving its id, the points earned and the count of correct answers.
 */
package quiz.dto

import com.google.gson.annotations.SerializedName

data class TestResultDto(
    @SerializedName("testId")
    val testId: String,
    @SerializedName("points")
    val points: Int,
    @SerializedName("correctAnswers")
    val correctAnswers: Int
)
