package questionnaire

import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc

/**
 * Result of uploading documents.
 *
 * @param itemId The ID of the uploaded item.
 * @param docs The list of remote ID documents.
 */
data class UploadResult(
    val itemId: String,
    val docs: List<RemoteIdDoc>,
)
