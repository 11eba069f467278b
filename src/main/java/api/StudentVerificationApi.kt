/*
 * Retrofit service for student verification: uploading documents, sending university details and
 * submitting the verification request, which has no body. All three are POSTs that return nothing,
 * so success is known only because no exception is thrown.
 */
package api

import quiz.dto.EducationRequest
import quiz.dto.FileUploadRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface StudentVerificationApi {
    @POST("/external/v1/customer/student-verification")
    suspend fun submitStudentVerification()

    @POST("/external/v1/document/upload-docs")
    suspend fun uploadDocuments(@Body body: FileUploadRequest)

    @POST("/external/v1/customer/university-details")
    suspend fun submitUniversityDetails(@Body body: EducationRequest)
}
