/*
 * Implements ErrorListener for presentation code. Each failure is logged through the Logger
 * broadcaster before any presenter is built, so the log entry is written even when no callback is
 * given.
 */
package app.presentation.error

import app.logging.Logger
import com.google.android.gms.common.api.ApiException
import error.presentation.AuthorizationExpiredError
import error.presentation.DuplicateUserError
import error.presentation.ErrorPresenter
import error.presentation.ErrorWithRetryButton
import error.presentation.ErrorWithRetryView
import error.presentation.MessageError
import error.presentation.ResourceStringError
import error.presentation.SessionClosedError
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.api.ConnectionException
import tech.prirelix.global.domain.exeption.api.OtpAttemptException
import tech.prirelix.global.domain.exeption.api.OtpResendException
import tech.prirelix.global.domain.exeption.api.ServerApiException
import tech.prirelix.global.domain.exeption.api.ServerException
import tech.prirelix.global.domain.exeption.api.auth.base.AuthException
import tech.prirelix.global.domain.exeption.business.TelbeRoException
import tech.prirelix.global.domain.exeption.business.DuplicatedUserException
import tech.prirelix.global.domain.exeption.business.NoTransactionDateException
import tech.prirelix.global.domain.exeption.permission.ContactPermissionException
import tech.prirelix.global.domain.exeption.permission.ContactWritePermissionException

/*
 * Logs each failure and passes the matching ErrorPresenter to onError.
 * Connection failures are logged as warnings, all others as errors.
 * */
open class ErrorHandler: ErrorListener {

    /**
     * When onError is null, the failure is still logged, but nothing is shown to the user.
     */
    override fun handle(
        throwable: Throwable,
        onError: ((ErrorPresenter) -> Unit)?
    ) {

        val isConnectionException =
            throwable is ConnectionException

        // The check is by type, so subclasses of ConnectionException also log as warnings.
        if (isConnectionException) {
            Logger.w(throwable)
        } else {
            Logger.e(throwable)
        }

        // Branches are tested from top to bottom and the first matching type wins, so a type that
        // extends an earlier one never reaches its own branch. ConnectionException, the Google
        // Play services ApiException and ServerException all show the same generic server error.
        // ServerApiException shows its body text instead.
        when (throwable) {
            is TelbeRoException -> {
                onError?.invoke(SessionClosedError())
            }

            is ConnectionException -> {
                onError?.invoke(ResourceStringError(R.string.general_error_serverError))
            }

            is ApiException -> onError?.invoke(
                ResourceStringError(R.string.general_error_serverError)
            )

            is AuthException -> {
                onError?.invoke(AuthorizationExpiredError())
            }

            is DuplicatedUserException -> {
                onError?.invoke(DuplicateUserError())
            }

            is ContactPermissionException -> {
                // Missing read permission for contacts offers a retry button with a description.
                // Missing write permission gets a retry view without that text.
                onError?.invoke(ErrorWithRetryButton(R.string.general_error_contactsPermissionDescription))
            }

            is ContactWritePermissionException -> {
                onError?.invoke(ErrorWithRetryView())
            }

            is NoTransactionDateException ->
                onError?.invoke(ResourceStringError(R.string.transaction_error_transactionsNotFound))

            is OtpResendException ->
                onError?.invoke(ResourceStringError(R.string.general_error_otpRetryMax))

            is OtpAttemptException ->
                onError?.invoke(ResourceStringError(R.string.general_error_otpAttempts))

            is ServerException -> onError?.invoke(
                ResourceStringError(R.string.general_error_serverError)
            )

            is ServerApiException -> onError?.invoke(
                MessageError(
                    throwable.body
                )
            )

            else -> {
                // Any type not listed above, including plain runtime errors, falls back to the
                // unknown error string.
                onError?.invoke(ResourceStringError(R.string.general_error_unknownError))
            }
        }
    }
}
