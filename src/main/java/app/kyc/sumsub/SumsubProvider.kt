/*
 * Connects a KYC SDK to the app's verification flow. It configures an SDK builder, supplies
 * refreshed tokens, and turns SDK states and errors into success or failure calls on the
 * KycVerificationCallback. The two state callbacks differ only in whether Pending already counts
 * as success. Success and final rejection also close the SDK screen by broadcast, which needs the
 * sdk property to be set by the caller. A separate event handler maps step events to analytics
 * navigation events.
 */
package app.kyc.sumsub

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.analytics.screen.NavigationEvent
import app.di.component2.EventTracker
import app.guard.ContextPredicate
import app.logging.Logger
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState
import app.kyc.sdk.SumsubSdk
import kotlinx.coroutines.runBlocking
import kyc.KycVerificationCallback
import tech.prirelix.global.R
import java.util.Locale

class SumsubProvider(
    private val flowController: KycVerificationCallback,
    private val analytics: EventTracker,
    private val tokenProvider: TokenProvider
) : ContextPredicate {

    /**
     * Must be set by the caller after building; closeSdk does nothing while it is null.
     */
    var sdk: SumsubSdk.Instance? = null

    /**
     * Logs each failure and reports it once to the flow. InitialLoadingFailed, Unauthorized and
     * Unknown report a fixed text instead of the state's own message. This does not close the SDK.
     */
    private fun handleFailure(errorState: SNSSDKState.Failed) {
        when (errorState) {
            is SNSSDKState.Failed.ApplicantNotFound -> {
                Logger.e(errorState.exception, errorState.message)
                flowController.onVerificationFailed(errorState.message)
            }
            is SNSSDKState.Failed.ApplicantMisconfigured -> {
                Logger.e(errorState.exception, errorState.message)
                flowController.onVerificationFailed(errorState.message)
            }
            is SNSSDKState.Failed.InitialLoadingFailed -> {
                Logger.e(errorState.exception, "SUMSUBProvider: Initial loading error")
                flowController.onVerificationFailed("SUMSUBProvider: Initial loading error")
            }
            is SNSSDKState.Failed.InvalidParameters -> {
                Logger.e(errorState.exception, errorState.message)
                flowController.onVerificationFailed(errorState.message)
            }
            is SNSSDKState.Failed.NetworkError -> {
                Logger.e(errorState.exception, errorState.message)
                flowController.onVerificationFailed(errorState.message)
            }
            is SNSSDKState.Failed.Unauthorized -> {
                Logger.e(errorState.exception, "SUMSUBProvider: Invalid token or a token can't be refreshed by the SDK. Please, check your token expiration handler")
                flowController.onVerificationFailed("SUMSUBProvider: Invalid token or a token can't be refreshed by the SDK. Please, check your token expiration handler")
            }
            is SNSSDKState.Failed.Unknown -> {
                Logger.e(errorState.exception, "Unknown error")
                flowController.onVerificationFailed("Unknown error")
            }
        }
    }

    /**
     * The SDK calls this when its token expires. runBlocking holds the calling thread until the
     * suspending fetch returns the new token, so a slow fetch blocks that thread.
     */
    inner class TokenExpirationHandler() : SumsubSdk.TokenExpirationHandler {
        @Throws(InterruptedException::class)
        override fun onTokenExpired(): String {
            return runBlocking {
                tokenProvider.fetchToken()
            }
        }
    }

    /**
     * A single handler shared by every builder that createBuilder returns.
     */
    private val tokenExpirationHandler = TokenExpirationHandler()

    /**
     * Treats Pending as well as Approved as success, reporting onIdvSuccess and closing the SDK.
     * FinallyRejected reports failure and closes. Failed goes through handleFailure without
     * closing. Ready, Initial, Incomplete, TemporarilyDeclined and ActionCompleted are ignored.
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
     * Same mapping as onPendingStateChanged, except that Pending is ignored, so only Approved ends
     * the flow successfully.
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
     * Prefixes each message with the provider name. Any other SNSException subtype is neither
     * logged nor reported.
     */
    val onError: (error: SNSException) -> Unit = { ex: SNSException ->
        if (ex is SNSException.Api) {
            val message = "SUMSUBProvider: Api exception. " + ex.description
            Logger.e(message)
            flowController.onVerificationFailed(message)
        } else if (ex is SNSException.Network) {
            Logger.e(ex, "SUMSUBProvider: Network exception.")
            flowController.onVerificationFailed("SUMSUBProvider: Network exception.")
        } else if (ex is SNSException.Unknown) {
            Logger.e(ex, "SUMSUBProvider: Unknown exception.")
            flowController.onVerificationFailed("SUMSUBProvider: Unknown exception.")
        }
    }

    /**
     * Returns a configured builder without building it. The access token is paired with the shared
     * expiration handler, the locale follows the device default, and debug output is off.
     */
    fun createBuilder(activity: FragmentActivity, accessToken: String): SumsubSdk.Builder {
        return SumsubSdk.Builder(activity).apply {
            withBaseUrl("https://api.ixrevan.com")
            withAccessToken(accessToken, this@SumsubProvider.tokenExpirationHandler)
            withLocale(Locale.getDefault())
            withEventHandler(sdkEventListener)
            withDebug(false)
            withTheme(R.style.SumsubTheme)
        }
    }

    /**
     * Asks the SDK screen to close by broadcast, but only when an instance exists and its activity
     * reference still resolves; otherwise nothing happens.
     */
    fun closeSdk() {
        val activity = sdk?.activity?.get()
        if (activity != null) {
            //Close Sumsub SDK
            activity.sendBroadcast(Intent("com.ixrevan.sns.intent.ACTION_CLOSE"))
        }
    }

    /**
     * Reports support for every context without inspecting it.
     */
    override fun isSupported(context: Context): Boolean {
        return true
    }

    /**
     * Implementations may suspend, because the expiration handler calls fetchToken inside
     * runBlocking.
     */
    interface TokenProvider {
        suspend fun fetchToken(): String
    }

    private val sdkEventListener = object : SumsubSdk.EventHandler {
        override fun onEvent(event: SumsubSdk.Event) {
            val map = event.payload

            // Events without idDocSetType are dropped before any analytics call. A missing
            // isCancelled flag defaults to true, so such a StepCompleted logs nothing. Payload
            // values of other types make these casts throw.
            val idDocSetType = (map["idDocSetType"] ?: return) as String
            val cancelStatus = (map["isCancelled"] ?: true) as Boolean

            // IDENTITY and SELFIE steps map to Opened and Shown when started, and to Dismissed and
            // Refreshed when completed without cancellation. Other document set types are ignored.
            if (event is SumsubSdk.Event.StepInitiated) {
                if (idDocSetType == "IDENTITY") {
                    analytics.setLogger(NavigationEvent.Opened)
                } else if (idDocSetType == "SELFIE") {
                    analytics.setLogger(NavigationEvent.Shown)
                }
            } else if (event is SumsubSdk.Event.StepCompleted) {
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
