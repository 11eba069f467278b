package app.usecase

import app.logging.Logger
import local.ApplicantStore

/**
 * A use case of the identity-check screens that answers its own result type (mostly an Either of
 * the failure and the value); localSource is the applicant store it reads.
 */
abstract class UseCase<in Params, out Result>(protected val localSource: ApplicantStore) {

    abstract suspend fun run(params: Params): Result

    /** The failure is logged and handed back, for the Left value. */
    protected fun handleError(e: Exception): Exception {
        Logger.e(e, "${javaClass.simpleName} failed")
        return e
    }
}
