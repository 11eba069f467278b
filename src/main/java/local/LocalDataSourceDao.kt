package local

import app.applicant.Agreement
import app.applicant.AppConfig
import app.applicant.Applicant
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The SDK server's endpoints for the data the applicant store keeps: config, applicant, texts. */
interface LocalDataSourceDao {

    /** The configuration of the flow (the default flow for a null name). */
    @GET("resources/sdk/config")
    suspend fun getConfig(@Query("flowName") flowName: String?): AppConfig

    @POST("resources/applicants/{applicantId}/agreement")
    suspend fun sendAgreement(
        @Path("applicantId") applicantId: String,
        @Body agreement: Agreement
    ): Agreement

    @GET("resources/applicants/{applicantId}/one")
    suspend fun getApplicant(@Path("applicantId") applicantId: String): Applicant

    /** The SDK's texts in the language, by key. */
    @GET("resources/sdk/strings")
    suspend fun getStringResources(@Query("lang") language: String): Map<String, Any?>

    /** Sets the applicant's language (body: its id and lang). */
    @PATCH("resources/applicants")
    suspend fun updateLanguage(@Body body: Map<String, String>): Map<String, Any?>
}
