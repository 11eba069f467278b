// Stand-in for the entry point of the identity-check SDK (its mobile SDK builder and instance;
// package com.ixrevan.sns here), which the registry does not serve. The app's callers name it
// app.kyc.sdk.SumsubSdk. launch opens the SDK's host activity (SNSAppActivity) with the session
// (the SDK server's address, the access token and the locale); its screens talk to the SDK server
// (the backend stand-in, system property prirelix.api.url). launch also asks it for the review,
//   POST /sumsub/sdk/status {"accessToken","locale"}
//     -> {"reviewStatus":"init|pending|queued|onHold|completed","reviewAnswer":"GREEN|RED","rejectType":"FINAL|RETRY"}
// and reports Ready and then the state that the server holds through onStateChanged (on the main
// thread), and asks again when the host activity closes. A 401 asks the token expiration handler
// for a new token and tries once more.
package app.kyc.sdk

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.presentation.screen.SNSAppActivity
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import org.json.JSONObject
import sdkstub.BackendHttp

object SumsubSdk {

    const val ACTION_CLOSE = "com.ixrevan.sns.intent.ACTION_CLOSE"

    /** The instance whose host activity is open. */
    private var running: Instance? = null

    /** The host activity finished: the server's review is asked again (the check may be submitted). */
    fun onHostClosed() {
        running?.report(initial = false)
        running = null
    }

    /** An event of the SDK's screens; payload holds e.g. "idDocSetType" and "isCancelled". */
    sealed class Event(val payload: Map<String, Any?>) {
        class StepInitiated(payload: Map<String, Any?>) : Event(payload)
        class StepCompleted(payload: Map<String, Any?>) : Event(payload)
    }

    fun interface EventHandler {
        fun onEvent(event: Event)
    }

    fun interface TokenExpirationHandler {
        /** A new access token, or null when none can be had. Called off the main thread. */
        fun onTokenExpired(): String?
    }

    class Builder(activity: Activity) {
        internal val activity = WeakReference(activity)
        internal var baseUrl: String? = null
        internal var accessToken: String? = null
        internal var tokenExpirationHandler: TokenExpirationHandler? = null
        internal var locale: Locale = Locale.getDefault()
        internal var onError: ((SNSException) -> Unit)? = null
        internal var onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)? = null

        fun withBaseUrl(url: String) = apply { baseUrl = url }

        fun withAccessToken(token: String, onTokenExpiration: TokenExpirationHandler) = apply {
            accessToken = token
            tokenExpirationHandler = onTokenExpiration
        }

        fun withLocale(locale: Locale) = apply { this.locale = locale }

        fun withHandlers(
            onError: ((SNSException) -> Unit)? = null,
            onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)? = null
        ) = apply {
            this.onError = onError
            this.onStateChanged = onStateChanged
        }

        internal var eventHandler: EventHandler? = null
        internal var debug: Boolean = false
        internal var theme: Int = 0

        /** Step events (no screens are shown here, so none are sent). */
        fun withEventHandler(handler: EventHandler) = apply { eventHandler = handler }

        fun withDebug(debug: Boolean) = apply { this.debug = debug }

        fun withTheme(theme: Int) = apply { this.theme = theme }

        fun build() = Instance(this)
    }

    class Instance(private val builder: Builder) {

        /** The activity that launched the SDK, while it lives. */
        val activity: WeakReference<Activity> get() = builder.activity

        private val main = Handler(Looper.getMainLooper())
        private var state: SNSSDKState = SNSSDKState.Initial

        fun launch() {
            val token = requireNotNull(builder.accessToken) { "Access token is required" }
            builder.activity.get()?.let { activity ->
                val url = System.getProperty(BackendHttp.URL_PROPERTY) ?: builder.baseUrl.orEmpty()
                val session = SNSSession(url.removeSuffix("/") + "/", token).apply { locale = builder.locale }
                activity.startActivity(
                    Intent(activity, SNSAppActivity::class.java)
                        .putExtra(SNSAppActivity.EXTRA_SESSION, session)
                        .putExtra(SNSAppActivity.EXTRA_THEME, builder.theme)
                )
                running = this
            }
            report(initial = true)
        }

        /** Reports the server's review: first Ready and the state, later only a changed state. */
        internal fun report(initial: Boolean) {
            val token = requireNotNull(builder.accessToken)
            BackendHttp.EXECUTOR.execute {
                var answer: JSONObject? = null
                var failure: SNSSDKState.Failed? = null
                var error: SNSException? = null
                try {
                    answer = status(token)
                } catch (e: BackendHttp.HttpError) {
                    if (e.code == 401) {
                        val renewed = try {
                            builder.tokenExpirationHandler?.onTokenExpired()
                        } catch (ignored: Exception) {
                            null
                        }
                        if (renewed != null) {
                            builder.accessToken = renewed
                            try {
                                answer = status(renewed)
                            } catch (again: Exception) {
                                failure = SNSSDKState.Failed.Unauthorized(again)
                            }
                        } else {
                            failure = SNSSDKState.Failed.Unauthorized(e)
                        }
                    } else {
                        error = SNSException.Api(e.body, e.code, null, null, null)
                        failure = SNSSDKState.Failed.InitialLoadingFailed(e)
                    }
                } catch (e: IOException) {
                    error = SNSException.Network(e)
                    failure = SNSSDKState.Failed.NetworkError(e.message, e)
                } catch (e: Exception) {
                    error = SNSException.Unknown(e)
                    failure = SNSSDKState.Failed.Unknown(e)
                }
                val result = answer
                main.post {
                    error?.let { builder.onError?.invoke(it) }
                    if (failure != null) {
                        moveTo(failure!!)
                    } else if (result != null) {
                        if (initial) moveTo(SNSSDKState.Ready)
                        stateOf(result).takeIf { initial || it != state }?.let { moveTo(it) }
                    }
                }
            }
        }

        private fun status(token: String): JSONObject = BackendHttp.post(
            "/sumsub/sdk/status",
            JSONObject().put("accessToken", token).put("locale", builder.locale.toLanguageTag())
        )

        private fun moveTo(next: SNSSDKState) {
            val previous = state
            state = next
            builder.onStateChanged?.invoke(next, previous)
        }

        private fun stateOf(answer: JSONObject): SNSSDKState =
            when (answer.optString("reviewStatus")) {
                "init" -> SNSSDKState.Incomplete
                "pending", "queued", "onHold" -> SNSSDKState.Pending
                "completed" -> when {
                    answer.optString("reviewAnswer") == "GREEN" -> SNSSDKState.Approved
                    answer.optString("rejectType") == "FINAL" -> SNSSDKState.FinallyRejected
                    else -> SNSSDKState.TemporarilyDeclined
                }
                else -> SNSSDKState.Initial
            }
    }
}
