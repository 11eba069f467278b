package domain

import app.logging.Logger
import app.result.Either
import local.ApplicantStore

/**
 * A use case of the identity-check screens: run does the work against the applicant store and
 * answers Right with the result or Left with the failure.
 */
abstract class UseCase<out Type : Any, in Params>(protected val applicantStore: ApplicantStore) {

    abstract suspend fun run(params: Params): Either<Exception, Type>

    suspend fun execute(params: Params): Either<Exception, Type> = run(params)

    /** The failure is logged and handed back as the Left value. */
    protected fun onError(e: Exception): Exception {
        Logger.e(e, "${javaClass.simpleName} failed")
        return e
    }
}
