/*
 * Carries out the applicant repository's operations over ApplicantApi. Every override except
 * observeStatus forwards to one api call. Arguments are reshaped into request bodies, either JSON
 * written by the shared Gson or a multipart image. The server's answers become the app's
 * Applicant, Review and Document models, and review strings are matched to enum names ignoring
 * case, with fallbacks where nothing matches. Status pushes come separately, through a web socket
 * opened from baseUrl with the OkHttp client, and that socket stays open only while its flow is
 * collected.
 */
package app.applicant.form

import app.applicant.Applicant
import app.applicant.DocumentSide
import app.applicant.DocumentType
import app.applicant.ReviewAnswer
import app.applicant.ReviewRejectType
import app.applicant.ReviewStatus
import app.applicant2.ApplicantRepository
import com.google.gson.Gson
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.remote.MRTDData
import com.ixrevan.sns.core.data.model.remote.Metadata
import com.ixrevan.sns.core.data.model.remote.Metavalue
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import com.ixrevan.sns.core.data.model.remote.RemoteRequiredDoc
import com.ixrevan.sns.core.data.model.remote.response.ListApplicantsResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.io.File

/**
 * The applicant's operations on the SDK server at [baseUrl]: each call is one request of [api];
 * the applicant's status is followed over a web socket of [client].
 */
class DefaultApplicantRepository(
    private val api: ApplicantApi,
    private val client: OkHttpClient,
    private val baseUrl: String
) : ApplicantRepository {

    /**
     * One Gson instance serialises every JSON body this class sends: the fixed info, and the
     * upload metadata.
     */
    private val gson = Gson()
    /**
     * The media type of every JSON request body built here.
     */
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    /** Asks the server to send a confirmation code for the request's e-mail address or phone. */
    override suspend fun createApplicant(applicantId: String, request: RequestCode): RequestCodeResponse =
        api.submitIdentifierConfirmation(applicantId, request)

    /** Removes one uploaded image of the inspection (applicantId is the inspection here). */
    override suspend fun updateStepStatus(applicantId: String, stepNumber: Int) {
        // Whatever the call answers is discarded, so the caller receives Unit.
        api.deleteInspectionImage(applicantId, stepNumber)
    }

    /** Checks a confirmation code (value) for the confirmation request with id key. */
    override suspend fun submitDocumentMetadata(applicantId: String, key: String, value: String): RequestCodeResponse =
        api.verifyIdentifierConfirmation(applicantId, key, value)

    /** Sends the applicant to review and answers the review's state. */
    override suspend fun getApplicantStatus(applicantId: String): Applicant.Review =
        api.markReviewPending(applicantId).toReview()

    /**
     * Each entry of the server's map, from a document set's type to its status, becomes one
     * Document, in the map's iteration order. A set with neither images nor a review gets a null
     * result (see toResult).
     */
    override suspend fun getRequiredDocuments(applicantId: String): List<Document> =
        api.getRequiredIdDocsStatus(applicantId).data.map { (type, doc) -> Document(type, doc.toResult()) }

    /**
     * The questionnaire is passed on exactly as the server returns it.
     */
    override suspend fun getApplicantConfig(applicantId: String): QuestionnaireResponse =
        api.getQuestionnaire(applicantId)

    /** Every message the server pushes about the applicant's status, while collected. */
    override fun observeStatus(applicantId: String): Flow<String> = callbackFlow {
        val url = baseUrl.trimEnd('/').replaceFirst("http", "ws") + "/ws/applicants/$applicantId/status"
        // The listener's callbacks run on OkHttp's threads, outside the collector's coroutine, so
        // they only use the non-suspending channel operations.
        val socket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // trySend does not suspend; when the flow's buffer is full or already closed, the
                // message is lost.
                trySend(text)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                // A normal close by the server ends the flow without an error.
                channel.close()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // A failed connection ends the flow and rethrows t to the collector.
                channel.close(t)
            }
        })
        // Keeps the flow open until the collector cancels or the channel is closed. The socket is
        // then closed with code 1000, the normal closure.
        awaitClose { socket.close(1000, null) }
    }

    /** Saves the applicant's standard fields (document) and removes the fields named in sections. */
    override suspend fun submitQuestionnaire(applicantId: String, document: Map<String, Any?>, sections: List<String>?): Applicant.Info {
        // The whole map is sent as the JSON body; its keys are whatever the caller put there.
        val body = gson.toJson(document).toRequestBody(jsonType)
        // The section names travel as one comma-joined string, so ["email", "phone"] gives
        // "email,phone". A null list passes null.
        val info = api.updateFixedInfo(applicantId, body, sections?.joinToString(","))
        // Only country, first and last name, date of birth and nationality are taken from the
        // answer; every other field of the Info is null.
        return Applicant.Info(info.country, info.firstName, info.lastName, null, null, null, info.dob, null, null, null, info.nationality, null)
    }

    /** Sends the data read from a document's chip: its number, birth and expiry dates and data groups. */
    override suspend fun requestCheckResult(applicantId: String, scenario: String, actualType: String, actualValue: String, finalSteps: List<String>): BasicResponse {
        // A LinkedHashMap keeps insertion order, so the JSON lists docNumber, dob and doe before
        // the data groups.
        val groups = LinkedHashMap<String, String>()
        groups["docNumber"] = scenario
        groups["dob"] = actualType
        groups["doe"] = actualValue
        // Data groups are numbered from 1 in list order: ["a", "b"] gives DG1 = "a" and DG2 = "b".
        finalSteps.forEachIndexed { index, group -> groups["DG${index + 1}"] = group }
        // The document is always sent as TYPE_IDENTITY, and only the groups map is filled.
        return api.submitMrtdInfo(applicantId, MRTDData(DocumentType.TYPE_IDENTITY, null, null, null, groups))
    }

    /** Saves the applicant's metadata (steps); the fields named in sdkConfigParams are removed. */
    override suspend fun submitIdentityDocuments(applicantId: String, applicantName: String?, applicantEmail: String?, steps: List<Metavalue>, sdkConfigParams: List<String>?): Applicant {
        // applicantEmail is not sent; it only serves below as the fallback when the answer has no
        // email.
        val item = api.createApplicant(Metadata(applicantName, null, steps), sdkConfigParams?.joinToString(","))
        // Missing fields of the answer fall back. The id falls back to the applicantId argument,
        // and the review falls back to Init. The required documents start empty, and each step
        // whose value is null keeps its key with "" as the value.
        return Applicant(
            item.id ?: applicantId, null, null, item.createdAt, item.inspectionId,
            Applicant.RequiredIdDocs(emptyList(), null, null), item.externalUserId, null,
            item.review?.toReview() ?: Applicant.Review(null, ReviewStatus.Init, null, null, null),
            null,
            item.info?.let { Applicant.Info(it.country, it.firstName, it.lastName, null, null, null, it.dob, null, null, null, it.nationality, null) },
            null, steps.map { Applicant.MetaValue(it.key, it.value.orEmpty()) }, item.email ?: applicantEmail, item.phone, null
        )
    }

    override suspend fun uploadDocument(
        applicantId: String,
        idDocType: String,
        file: File,
        country: String?,
        side: DocumentSide?,
        metadata: Map<String, String>,
        documentType: DocumentType?,
    ): RemoteIdDoc {
        // The file is always sent as image/jpeg, in the form part "content", under its own file
        // name.
        val image = MultipartBody.Part.createFormData("content", file.name, file.asRequestBody("image/jpeg".toMediaType()))
        // Values may be null: country is put even when no country was given.
        val meta = LinkedHashMap<String, String?>()
        meta["idDocType"] = idDocType
        meta["country"] = country
        // idDocSubType is present only when a side is given.
        side?.let { meta["idDocSubType"] = it.value }
        // The caller's metadata is added last, so a key such as "country" in it replaces the value
        // set above.
        meta.putAll(metadata)
        // The metadata JSON goes in as its own body, with no extra parts, and with the document
        // type's value or null.
        val response = api.uploadIdDoc(applicantId, image, gson.toJson(meta).toRequestBody(jsonType), emptyMap(), documentType?.value)
        // When the answer carries no body, the call throws IllegalStateException naming the
        // status, e.g. "Upload failed: HTTP 400".
        return checkNotNull(response.body()) { "Upload failed: HTTP ${response.code()}" }
    }

    /**
     * The draft is created from the model, and the server's questionnaire answer is returned
     * unchanged.
     */
    override suspend fun resolveApplicant(model: QuestionnaireSubmitModel): QuestionnaireResponse =
        api.createApplicantDraft(model)

    private fun ListApplicantsResponse.Data.Review.toReview(): Applicant.Review {
        // Status names are compared ignoring case, so "completed" matches Completed; an unknown or
        // missing status becomes Init.
        val status = ReviewStatus.values().firstOrNull { it.name.equals(reviewStatus, ignoreCase = true) } ?: ReviewStatus.Init
        val answer = ReviewAnswer.values().firstOrNull { it.name.equals(reviewAnswer, ignoreCase = true) }
        // An unmatched reject type becomes Unknown and does not fail.
        val rejectType = ReviewRejectType.values().firstOrNull { it.name.equals(rejectType, ignoreCase = true) } ?: ReviewRejectType.Unknown
        // A Result exists only when the answer matched a ReviewAnswer; otherwise the review
        // carries status and date alone.
        return Applicant.Review(null, status, null, createDate, answer?.let { Applicant.Review.Result(null, null, it, emptyList(), rejectType) })
    }

    /** A set with neither images nor a review has no result yet. */
    private fun RemoteRequiredDoc.toResult(): Document.Result? {
        // For example, no reviewResult with imageIds null or [] gives null. One image id and no
        // review still gives a Result whose review is null.
        if (reviewResult == null && imageIds.isNullOrEmpty()) return null
        // The image ids are passed on as strings in rejectIds, and the per-image reviews keep
        // their keys.
        return Document.Result(
            review = reviewResult?.toReview(),
            moderationComment = reviewResult?.moderationComment,
            clientComment = reviewResult?.clientComment,
            rejectIds = imageIds?.map { it.toString() },
            reviewsById = imageReviewResults?.mapValues { it.value.toReview() }
        )
    }

    /**
     * Copies the answer, both comments and the reject labels of one image's review as they stand.
     */
    private fun RemoteRequiredDoc.ImageReviewResult.toReview() =
        Document.Result.Review(reviewAnswer, moderationComment, clientComment, rejectLabels)
}
