/*
 * Builds a log entry from a Throwable and hands it to the service's imageReviewer with the given
 * LogLevel. The entry combines the optional message with the error's message, the full printed
 * stack trace, the file and line of the third stack frame, and the stored applicant id.
 */
package kyc.verification

import app.applicant.LogLevel
import app.result.Either
import app.service.ServiceContainer
import com.ixrevan.sns.core.data.model.LogParams
import domain.UseCase
import java.io.PrintWriter
import java.io.StringWriter

class SendLogUseCase(service: ServiceContainer) :
    UseCase<Any, SendLogUseCase.LogRequest>(service.localSource) {

    private val logger = service.imageReviewer
    private val infoProvider = service.preferences

    override suspend fun run(params: LogRequest): Either<Exception, Any> {
        return try {
            val applicantId = infoProvider.applicantId

            val stackTrace = params.error.stackTrace
            // A null or empty message adds nothing; otherwise it comes first on its own line, so
            // "Upload" and "timeout" give "Upload\ntimeout".
            val message = (if (params.message.isNullOrEmpty()) "" else "${params.message}\n") +
                params.error.message

            val t = StringWriter()
            params.error.printStackTrace(PrintWriter(t))
            // Reads the third frame; a trace with fewer than three frames throws, and the catch
            // returns that as Left.
            val lineNumber = stackTrace[2].lineNumber
            val fileName = stackTrace[2].fileName
            val errorSource = fileName + ":" + lineNumber.toString()
            val errorParams = LogParams(
                errorSource = errorSource,
                errorFileName = fileName,
                errorMessage = applicantId,
                errorConclusion = message,
                errorStacktrace = t.toString()
            )
            logger.log(params.session, errorParams)
            Either.Right(Any())
        } catch (e: Exception) {
            // The exception is returned as is, without passing through onError.
            Either.Left(e)
        }
    }

    class LogRequest(val session: LogLevel, val error: Throwable, val message: String? = null)

}
