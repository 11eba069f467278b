package app.applicant

import java.io.Serializable

/**
 * The state an identity-check error screen shows: the error it was opened for. It travels in the
 * screen's arguments under "arg_error".
 */
sealed class CardDetailsViewModel : Serializable {
    class Error(val value: Throwable?) : CardDetailsViewModel()
}
