/*
 * Runs an OpenTok call as a foreground service. onCreate holds a partial wake lock, posts an
 * ongoing notification with an end-call action, records missing microphone and camera permissions,
 * and calls connectIfReady. While permissions are pending, callState asks for them. Once none
 * remain, an inactivity timer starts and the session connects. Session callbacks then publish this
 * device's stream, subscribe to the first remote stream, and report progress through callState.
 * Bound clients reach the LiveData fields through CallServiceBinder. disconnect tears the session
 * down, posts the end state and stops the service.
 */
package tech.prirelix.global.feature.call.service

import android.Manifest
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import call.CallComponent
import call.CallState
import call.OpenTokConfig
import call.PermissionUtils
import call.session.Dialing
import call.session.TimedCallState as FailureCallState
import call.session.Idle
import call.session.InactivityTimerCoroutine
import call.session.ParticipantsState as RequestPermissionState
import call.session.Ringing
import call.session.Connected as SuccessCallState
import call.session.TextureViewSessionOptions
import call.session.CallState as SessionCallState
import com.opentok.android.BaseVideoRenderer
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import java.security.SecureRandom
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.di.component2.SettingsSnapshot
import tech.prirelix.global.R
import tech.prirelix.global.feature.call.VideoActivity

const val DEFAULT_INDEX = 0


class CallService : Service(), PublisherKit.PublisherListener, SubscriberKit.SubscriberListener,
    Session.SessionListener {
    @Inject
    lateinit var callConfig: SettingsSnapshot

    private var session: Session? = null
    var publisher: Publisher? = null

    val localVideoView = MutableLiveData<View>()
    val remoteVideoView = MutableLiveData<View>()
    val streamReady = MutableLiveData<Boolean>()

    private var subscriber: Subscriber? = null
    /**
     * This holds media type and permission pairs. onCreate fills it with permissions missing at
     * start, and removePermission shrinks it.
     */
    private var pendingPermissions: MutableList<Pair<MediaType, String>> = ArrayList()
    private var wakeLock: PowerManager.WakeLock? = null

    val callState = MutableLiveData<SessionCallState>()
    private var timeoutJob: Job? = null
    /**
     * This is evaluated when the service instance is constructed. A null session id or token
     * throws IllegalStateException, so CallState must be set before the service starts. Empty
     * strings pass this check and are caught later in connectIfReady.
     */
    val credentials = OpenTokConfig(
        CallState.sessionId ?: throw IllegalStateException("API KEY, SESSION ID and TOKEN cannot be null or empty."),
        CallState.token ?: throw IllegalStateException("API KEY, SESSION ID and TOKEN cannot be null or empty."),
        CallState.isAudioCall
    )

    /**
     * Bound clients cast the IBinder from onBind to this class to reach the service's LiveData and
     * methods.
     */
    inner class CallServiceBinder : Binder() {
        val service: CallService get() = this@CallService
    }

    private val binder: IBinder = CallServiceBinder()

    /**
     * The list is rebuilt without any pair whose permission matches, and then connection is
     * retried. For example, removing CAMERA from [AUDIO, CAMERA] leaves [AUDIO], so a permission
     * request state with one pair is posted. A permission not in the list changes nothing, but the
     * retry still runs.
     */
    fun removePermission(permission: String) {
        val filteredList = pendingPermissions.filter { it.second != permission }
        pendingPermissions = ArrayList(filteredList)
        connectIfReady()
    }

    fun connectIfReady() {

        if (pendingPermissions.isEmpty()) {
            callState.value = Ringing
            // Any earlier timer is cancelled first, so only one inactivity timer runs at a time.
            // The new one runs on the main dispatcher.
            timeoutJob?.cancel(null)
            timeoutJob = CoroutineScope(Dispatchers.Main).launch { InactivityTimerCoroutine(this@CallService).start() }

            val sessionId = CallState.sessionId
            val token = CallState.token

            // The non-short-circuit or evaluates both checks. A null or empty id or token ends the
            // attempt with failure code -1.
            if (sessionId.isNullOrEmpty() or token.isNullOrEmpty()) {
                callState.value = FailureCallState(-1)
                return
            }
            if (this.callState.value != Ringing) return

            session = Session.Builder(this, "YOUR_OPENTOK_API_KEY", credentials.sessionId)
                .sessionOptions(TextureViewSessionOptions())
                .build().apply {
                    setSessionListener(this@CallService)
                    connect(credentials.token)
                }

            // Idle is posted right after the connect request. onConnected later replaces it with
            // Dialing.
            callState.value = Idle

        } else {
            callState.value = RequestPermissionState(pendingPermissions)
        }
    }

    /**
     * The timer is cancelled so it cannot fire after teardown. The session is paused and
     * unpublished before it disconnects, and all references and views are cleared so observers
     * drop the old views. Only then is endState posted, the wake lock released and the service
     * stopped.
     */
    fun disconnect(endState: SessionCallState) {
        timeoutJob?.cancel(null)

        session?.onPause()
        session?.unpublish(publisher)
        session?.disconnect()
        session = null
        localVideoView.value = null
        remoteVideoView.value = null
        publisher = null
        subscriber = null

        callState.value = endState

        try {
            // The isHeld check matters because the timed acquire in onCreate may already have
            // expired, and releasing a lock that is not held throws.
            if (wakeLock?.isHeld == true) wakeLock?.release()
            stopForeground(true)
            stopSelf()
        } catch (ex: Exception) {
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * The video track is built only for video calls. Audio and video publishing follow the
     * permissions held at this moment, so a denied permission mutes that medium instead of failing
     * the call.
     */
    override fun onConnected(session: Session) {
        Publisher.Builder(this).videoTrack(!credentials.isAudioCall).build().let { publisher ->
            publisher.publishAudio =
                PermissionUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)
            publisher.publishVideo =
                PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)

            this@CallService.publisher = publisher
            publisher.setPublisherListener(this)
            publisher.renderer.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL)
            // The publisher's own view is posted to remoteVideoView.
            remoteVideoView.value = publisher.view
            session.publish(publisher)
            callState.value = Dialing
        }
    }

    override fun onDisconnected(session: Session) {
    }

    override fun onStreamReceived(session: Session, stream: Stream) {
        // The first remote stream cancels the inactivity timer. Later streams are ignored while a
        // subscriber exists, so only one remote participant is shown.
        timeoutJob?.cancel(null)
        if (subscriber != null) return

        subscriber = Subscriber.Builder(this, stream).build().apply {
            renderer?.setStyle(
                BaseVideoRenderer.STYLE_VIDEO_SCALE,
                BaseVideoRenderer.STYLE_VIDEO_FILL
            )
            setSubscriberListener(this@CallService)
        }
        session.subscribe(subscriber)
        // The subscriber's view is posted to localVideoView, but only when it is non-null.
        subscriber?.view?.let { localVideoView.value = it }
    }

    override fun onStreamDropped(session: Session, stream: Stream) {
        // A dropped remote stream ends the call with the Connected state rather than a failure.
        disconnect(endState = SuccessCallState)
    }

    override fun onConnected(subscriberKit: SubscriberKit) {
    }

    override fun onDisconnected(subscriberKit: SubscriberKit) {
    }

    override fun onError(session: Session, openTokError: OpentokError) {
        // Session and subscriber errors post a timed failure with the OpenTok error code.
        // Publisher errors also pass enabled = false.
        callState.value = FailureCallState(openTokError.errorCode.errorCode)
    }

    override fun onStreamCreated(publisherKit: PublisherKit, stream: Stream) {
        // This flag becomes true once this device's own stream exists in the session.
        streamReady.value = true
    }

    override fun onStreamDestroyed(publisherKit: PublisherKit, stream: Stream) {
    }

    override fun onError(publisherKit: PublisherKit, openTokError: OpentokError) {
        callState.value = FailureCallState(openTokError.errorCode.errorCode, enabled = false)
    }

    override fun onError(subscriberKit: SubscriberKit, openTokError: OpentokError) {
        callState.value = FailureCallState(openTokError.errorCode.errorCode)
    }

    override fun onCreate() {
        super.onCreate()
        CallComponent.get().injectCallService(this)

        // The timeout is 100 × 60 × 1000 = 6,000,000 ms, so the lock is released automatically
        // even if disconnect never runs.
        wakeLock = (getSystemService(Context.POWER_SERVICE) as PowerManager).run {
            newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "CallService::lock").apply {
                acquire(100 * 60 * 1000L /*100 minutes*/)
            }
        }

        // The notification channel id is the string resource given by callConfig.getVersion().
        val notification = NotificationCompat.Builder(
            this, getString(callConfig.getVersion())
        )
            .apply {
                // Random request codes keep the two PendingIntents distinct. FLAG_IMMUTABLE is
                // added only on API 23 and above, where it exists.
                setContentIntent(
                    PendingIntent.getActivity(
                        this@CallService,
                        SecureRandom().nextInt(),
                        Intent(this@CallService, VideoActivity::class.java),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                )
                setSmallIcon(R.drawable.ic_notification)
                setContentText(getString(R.string.faq_title_supportCallBg))
                // The end-call button restarts this service with "KEY_ACTION_STOP_SERVICE" set,
                // which onStartCommand turns into a disconnect.
                addAction(
                    R.drawable.ic_call_decline,
                    getString(R.string.faq_button_endCall),
                    PendingIntent.getService(
                        this@CallService,
                        SecureRandom().nextInt(),
                        Intent(this@CallService, CallService::class.java)
                            .putExtra("KEY_ACTION_STOP_SERVICE", true),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                )
            }
        val notificationId = 9299
        // The service enters the foreground before the permission checks and the connection
        // attempt.
        startForeground(notificationId, notification.build())
        // Each missing permission adds one pair to the list. With both granted, the list stays
        // empty and connectIfReady connects at once.
        if (!PermissionUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            pendingPermissions.add(MediaType.AUDIO to Manifest.permission.RECORD_AUDIO)
        }
        if (!PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            pendingPermissions.add(MediaType.VIDEO to Manifest.permission.CAMERA)
        }
        connectIfReady()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only a true stop extra ends the call. Any other start command falls through to the
        // default return value.
        if (intent != null && intent.getBooleanExtra("KEY_ACTION_STOP_SERVICE", false)) {
            disconnect(SuccessCallState)
        }

        return super.onStartCommand(intent, flags, startId)
    }

    enum class MediaType { AUDIO, VIDEO }
}
