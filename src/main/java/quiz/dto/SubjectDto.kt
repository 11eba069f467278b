/*
 * Gson-mapped subject with its category, image link, title and subtitle. Its nested quizzes array
 * is parsed into a list of QuizDto.
 */
package quiz.dto

import com.google.gson.annotations.SerializedName

data class SubjectDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("imageLink")
    val imageLink: String,
    @SerializedName("quizzes")
    val quizzes: List<QuizDto>,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("subjectName")
    val subjectName: String
)
