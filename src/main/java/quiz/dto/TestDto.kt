/*
 * Gson-mapped test made of a test id and its questions, each parsed as a QuestionDto.
 */
package quiz.dto

import com.google.gson.annotations.SerializedName

data class TestDto(
    @SerializedName("testId")
    val testId: String,
    @SerializedName("questions")
    val questions: List<QuestionDto>
)
