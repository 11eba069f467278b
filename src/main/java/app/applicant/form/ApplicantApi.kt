/*
 * Declares the Retrofit endpoints for the applicant flow: creating applicants and drafts, updating
 * info, uploading ID documents, submitting MRTD data, confirming identifiers by code, fetching
 * questionnaires and deleting inspection images. Each suspend call decodes the body to its return
 * type and throws on a non-2xx status, unless the type is wrapped in Response.
 */
package app.applicant.form

import com.ixrevan.sns.core.data.model.remote.MRTDData
import com.ixrevan.sns.core.data.model.remote.Metadata
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import com.ixrevan.sns.core.data.model.remote.response.ListApplicantsResponse
import com.ixrevan.sns.core.data.model.remote.response.RequiredDocsResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApplicantApi {

    @POST("/resources/applicants/{applicantId}/review/status/pending")
    suspend fun markReviewPending(
        @Path("applicantId") applicantId: String
    ): ListApplicantsResponse.Data.Review

    /**
     * A null unsetFields leaves the query parameter out of the URL entirely.
     */
    @PATCH("/resources/applicants/{applicantId}/fixedInfo")
    suspend fun updateFixedInfo(
        @Path("applicantId") applicantId: String,
        @Body data: RequestBody,
        @Query("unsetFields") unsetFields: String?,
    ): ListApplicantsResponse.Data.Info

    /**
     * Uses the same method and path as createApplicantDraft; only the body type and the decoded
     * response differ.
     */
    @PATCH("/resources/applicants")
    suspend fun createApplicant(
        @Body data: Metadata,
        @Query("unsetFields") unsetFields: String?,
    ): ListApplicantsResponse.Data.Item

    /**
     * The image part carries its own part headers, the metadata goes in a part named metadata, and
     * the header map adds request headers per call. Returning Response lets the caller read the
     * status and error body instead of catching an exception.
     */
    @Multipart
    @POST("/resources/applicants/{applicantId}/info/idDoc")
    suspend fun uploadIdDoc(
        @Path("applicantId") applicantId: String,
        @Part image: MultipartBody.Part,
        @Part("metadata") meta: RequestBody,
        @HeaderMap headers: Map<String, String>,
        @Query("idDocSetType") idDocSetType: String?,
    ): Response<RemoteIdDoc>

    @POST("/resources/applicants/{applicantId}/info/mrtd")
    suspend fun submitMrtdInfo(
        @Path("applicantId") applicantId: String,
        @Body data: MRTDData
    ): BasicResponse

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than its host root. The same holds for the two identifier-confirmation paths.
     */
    @GET("resources/applicants/{applicantId}/requiredIdDocsStatus")
    suspend fun getRequiredIdDocsStatus(
        @Path("applicantId") applicantId: String
    ): RequiredDocsResponse

    @PATCH("/resources/applicants")
    suspend fun createApplicantDraft(
        @Body data: QuestionnaireSubmitModel
    ): QuestionnaireResponse

    @DELETE("/resources/inspections/{inspectionId}/resources/{imageId}")
    suspend fun deleteInspectionImage(
        @Path("inspectionId") inspectionId: String,
        @Path("imageId") imageId: Int
    ): Unit

    @POST("resources/applicants/{applicantId}/identifierConfirmation/-/request")
    suspend fun submitIdentifierConfirmation(
        @Path("applicantId") applicantId: String,
        @Body data: RequestCode
    ): RequestCodeResponse

    /**
     * The code is sent as a query parameter, and the request has no body.
     */
    @POST("resources/applicants/{applicantId}/identifierConfirmation/{verificationId}/verify")
    suspend fun verifyIdentifierConfirmation(
        @Path("applicantId") applicantId: String,
        @Path("verificationId") verificationId: String,
        @Query("code") code: String
    ): RequestCodeResponse

    /**
     * The id is substituted into the middle of a matrix-style path segment.
     */
    @GET("/resources/questionnaires/-;id={questionnaireId}/one")
    suspend fun getQuestionnaire(
        @Path("questionnaireId") questionnaireId: String
    ): QuestionnaireResponse
}
