package app.kyc.sumsub

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.analytics.screen.NavigationEvent
import app.di.component2.EventTracker
import app.guard.ContextPredicate
import app.logging.Logger2
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState
import app.service.d_2
import kotlinx.coroutines.runBlocking
import kyc.KycVerificationCallback
import mk.e_2
import mk.f_2
import mk.i_2
import tech.prirelix.global.R
import java.util.Locale

class SumsubProvider(
    private val flowController: KycVerificationCallback,
    private val analytics: EventTracker,
    private val tokenProvider: TokenProvider
) : ContextPredicate {

    /**
     * Read only by closeSdk. While this is null, closeSdk sends nothing.
     */
    var sdk: d_2.b_2? = null

    /**
     * Every failure is logged and reported. InitialLoadingFailed, Unauthorized and Unknown report
     * a fixed text instead of the state's message.
     */
    private fun handleFailure(errorState: SNSSDKState.Failed) {
        when (errorState) {
            is SNSSDKState.Failed.ApplicantNotFound -> {
                Logger2.logException(errorState.exception, errorState.message)
                flowController.onVerificationFailed(errorState.message)
            }
            is SNSSDKState.Failed.ApplicantMisconfigured -> {
                Logger2.logException(errorState.exception, errorState.message)
                flowController.onVerificationFailed(errorState.message)
            }
            is SNSSDKState.Failed.InitialLoadingFailed -> {
                Logger2.logException(errorState.exception, "SUMSUBProvider: Initial loading error")
                flowController.onVerificationFailed("SUMSUBProvider: Initial loading error")
            }
            is SNSSDKState.Failed.InvalidParameters -> {
                Logger2.logException(errorState.exception, errorState.message)
                flowController.onVerificationFailed(errorState.message)
            }
            is SNSSDKState.Failed.NetworkError -> {
                Logger2.logException(errorState.exception, errorState.message)
                flowController.onVerificationFailed(errorState.message)
            }
            is SNSSDKState.Failed.Unauthorized -> {
                Logger2.logException(errorState.exception, "SUMSUBProvider: Invalid token or a token can't be refreshed by the SDK. Please, check your token expiration handler")
                flowController.onVerificationFailed("SUMSUBProvider: Invalid token or a token can't be refreshed by the SDK. Please, check your token expiration handler")
            }
            is SNSSDKState.Failed.Unknown -> {
                Logger2.logException(errorState.exception, "Unknown error")
                flowController.onVerificationFailed("Unknown error")
            }
        }
    }

    inner class TokenExpirationHandler() : i_2 {
        @Throws(InterruptedException::class)
        override fun a(): String {
            return runBlocking {
                tokenProvider.fetchToken()
            }
        }
    }

    private val tokenExpirationHandler = TokenExpirationHandler()

    /**
     * Pending counts as success here, like Approved: both report success and close the SDK.
     * Initial, Incomplete, ActionCompleted, TemporarilyDeclined and Ready change nothing.
     */
    val onPendingStateChanged: (newState: SNSSDKState, previousState: SNSSDKState) -> Unit =
        { newState, _ ->
            if (newState is SNSSDKState.ActionCompleted ||
                newState is SNSSDKState.TemporarilyDeclined ||
                newState is SNSSDKState.Initial ||
                newState is SNSSDKState.Incomplete
            ) {
            } else if (newState is SNSSDKState.Ready) {
            } else if (newState is SNSSDKState.Failed) {
                handleFailure(newState)
            } else if (newState is SNSSDKState.FinallyRejected) {
                flowController.onVerificationFailed("Applicant has been finally rejected")
                closeSdk()
            } else if (newState is SNSSDKState.Pending ||
                newState is SNSSDKState.Approved
            ) {
                flowController.onIdvSuccess("SUMSUB")
                closeSdk()
            }
        }
    /**
     * Unlike onPendingStateChanged, Pending is ignored here. Only Approved reports success.
     */
    val onFinalStateChanged: (newState: SNSSDKState, previousState: SNSSDKState) -> Unit =
        { newState, _ ->
            if (newState is SNSSDKState.ActionCompleted ||
                newState is SNSSDKState.TemporarilyDeclined ||
                newState is SNSSDKState.Initial ||
                newState is SNSSDKState.Pending ||
                newState is SNSSDKState.Incomplete
            ) {
            } else if (newState is SNSSDKState.Ready) {
            } else if (newState is SNSSDKState.Failed) {
                handleFailure(newState)
            } else if (newState is SNSSDKState.FinallyRejected) {
                flowController.onVerificationFailed("Applicant has been finally rejected")
                closeSdk()
            } else if (newState is SNSSDKState.Approved) {
                flowController.onIdvSuccess("SUMSUB")
                closeSdk()
            }
        }

    /**
     * Api errors log just a message with no stack trace. SNSException subtypes not listed here are
     * ignored.
     */
    val onError: (error: SNSException) -> Unit = { ex: SNSException ->
        if (ex is SNSException.Api) {
            val message = "SUMSUBProvider: Api exception. " + ex.a
            Logger2.logError(message)
            flowController.onVerificationFailed(message)
        } else if (ex is SNSException.Network) {
            Logger2.logException(ex, "SUMSUBProvider: Network exception.")
            flowController.onVerificationFailed("SUMSUBProvider: Network exception.")
        } else if (ex is SNSException.Unknown) {
            Logger2.logException(ex, "SUMSUBProvider: Unknown exception.")
            flowController.onVerificationFailed("SUMSUBProvider: Unknown exception.")
        }
    }

    /**
     * Each call returns a new builder that shares tokenExpirationHandler and sdkEventListener.
     */
    fun createBuilder(activity: FragmentActivity, accessToken: String): d_2.a_2 {
        return d_2.a_2(activity).apply {
            c = "https://api.ixrevan.com"
            d = accessToken
            e = tokenExpirationHandler
            o = Locale.getDefault()
            // sdkEventListener is declared further down. This works because createBuilder runs
            // only after construction has set it.
            j = sdkEventListener
            m = false
            p = R.style.SumsubTheme
        }
    }

    fun closeSdk() {
        val activity = sdk?.a?.get()
        if (activity != null) {
            //Close Sumsub SDK
            activity.sendBroadcast(Intent("com.ixrevan.sns.intent.ACTION_CLOSE"))
        }
    }

    /**
     * Always true, for every context.
     */
    override fun isSupported(context: Context): Boolean {
        return true
    }

    interface TokenProvider {
        suspend fun fetchToken(): String
    }

    private val sdkEventListener = object : f_2 {
        override fun a(event: e_2) {
            val map = event.a

            // Events without idDocSetType are dropped. A non-String value throws
            // ClassCastException.
            val idDocSetType = (map["idDocSetType"] ?: return) as String
            // A missing isCancelled counts as cancelled, so such events log nothing below.
            val cancelStatus = (map["isCancelled"] ?: true) as Boolean

            // Only IDENTITY and SELFIE are tracked. Other document set types log nothing.
            if (event is e_2.b_2) {
                if (idDocSetType == "IDENTITY") {
                    analytics.setLogger(NavigationEvent.Opened)
                } else if (idDocSetType == "SELFIE") {
                    analytics.setLogger(NavigationEvent.Shown)
                }
            } else if (event is e_2.a_2) {
                if (!cancelStatus) {
                    if (idDocSetType == "IDENTITY") {
                        analytics.setLogger(NavigationEvent.Dismissed)
                    } else if (idDocSetType == "SELFIE") {
                        analytics.setLogger(NavigationEvent.Refreshed)
                    }
                }
            }
        }
    }
}
