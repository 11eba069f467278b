/*
 * Sends one log entry at a given level; the call suspends, so callers must run it inside a
 * coroutine.
 */
package logging.remote

import app.applicant.LogLevel
import app.applicant.form.BasicResponse
import com.ixrevan.sns.core.data.model.LogParams

internal interface LogSender {
    suspend fun log(level: LogLevel, params: LogParams): BasicResponse
}
