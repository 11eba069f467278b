/*
 * Retrofit service for the education section: quizzes, tests answered one question at a time,
 * subjects with their articles, and article read status. getQuiz and getTest are sent as POST
 * requests with no body and only the id in the path.
 */
package api

import quiz.dto.AnswerDto
import quiz.dto.AnswerResponseDto
import quiz.dto.ArticlesDto
import quiz.dto.ReadStatusDto
import quiz.dto.SubjectDto
import quiz.dto.TestDto
import quiz.dto.TestResultDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface EducationApi {

    @POST("external/v1/education/quiz/{quizId}")
    suspend fun getQuiz(@Path("quizId") quizID: String): TestDto

    @POST("external/v1/education/test/{testId}")
    suspend fun getTest(@Path("testId") testId: String): TestResultDto


    /**
     * Sends one AnswerDto per call to the test named in the path and returns the server's
     * AnswerResponseDto for that answer.
     */
    @PUT("external/v1/education/test/{testId}/question")
    suspend fun submitTestAnswer(
        @Path("testId") testId: String,
        @Body answer: AnswerDto
    ): AnswerResponseDto

    @GET("external/v1/education/subject")
    suspend fun getSubjects(): List<SubjectDto>

    @GET("external/v1/education/subject/{subjectId}/article")
    suspend fun getSubjectArticles(@Path("subjectId") subjectId: String): ArticlesDto

    /**
     * No return value, so a successful update is signalled only by the call not throwing.
     */
    @PUT("external/v1/education/article/{articleId}")
    suspend fun updateArticle(
        @Path("articleId") articleId: String,
        @Body body: ReadStatusDto
    )
}
