/*
 * Sends one log entry through LogApi, with the level's value as the path type and the params
 * converted to a map as the body.
 */
package logging.remote

import app.applicant.LogLevel
import app.applicant.form.BasicResponse
import app.applicant.toMap
import com.ixrevan.sns.core.data.model.LogParams

internal class DefaultLogSender(
    private val service: LogApi,
) : LogSender {
    override suspend fun log(level: LogLevel, params: LogParams): BasicResponse {
        return service.postServiceLog(level.value, params.toMap())
    }
}
