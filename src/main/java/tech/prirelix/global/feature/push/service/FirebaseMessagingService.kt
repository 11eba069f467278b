/*
 * Receives FCM messages and token refreshes and sends each message down one of two paths. The
 * dependencies are pulled from ComponentHolder in onCreate, so onMessageReceived and onNewToken
 * rely on onCreate having run first. A message carrying a sessionId can only schedule an immediate
 * alarm for FullScreenSupportNotificationReceiver. Any other message may post its own notification
 * and always starts DefaultFlowCoroutine in a Main-thread scope. onDestroy cancels the coroutines
 * still running in that scope.
 */
package tech.prirelix.global.feature.push.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import call.CallType
import com.google.firebase.messaging.RemoteMessage
import app.di.component2.MediaRepository
import app.di.component2.NotificationService
import app.di.component2.SettingsSnapshot
import app.di.component2.SupportService
import app.presentation.error.ErrorListener
import injection.ComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import push.service.DefaultFlowCoroutine
import app.logging.Logger
import java.security.SecureRandom
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.chat.PushCall
import tech.prirelix.global.feature.push.support.FullScreenSupportNotificationReceiver

/**
 * Handles FCM messages. A call push becomes an immediate exact alarm for
 * FullScreenSupportNotificationReceiver. Any other push shows its notification payload, if it has
 * one, and runs the default push flow (DefaultFlowCoroutine).
 */
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * These fields are lateinit and filled only in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tokenRepository: SupportService
    lateinit var notificationSoundProvider: MediaRepository
    lateinit var pushHandler: NotificationService
    lateinit var appSettings: ErrorListener
    lateinit var channelNameResolver: SettingsSnapshot
    /**
     * CoroutineScope adds a Job when the context has none, so the Job lookup in onDestroy finds
     * one; launched blocks start on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        val component = ComponentHolder.component()
        tokenRepository = component.supportService()
        notificationSoundProvider = component.mediaRepository()
        pushHandler = component.notificationService()
        appSettings = component.errorListener()
        channelNameResolver = component.settingsSnapshot()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel every coroutine still running in the service scope.
        scope.coroutineContext[Job]?.children?.forEach {
            it.cancel()
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // When pushHandler reports the message as handled, nothing below runs: no call alarm, no
        // notification and no default flow.
        if (pushHandler.isNotificationHandled(message)) return
        // The key alone picks the branch, so a call push never shows its notification payload even
        // when pushCall turns out null.
        if (message.data.containsKey("sessionId")) { // Deliver an exact alarm for incoming call if exists.
            // pushCall is null unless sessionId, token and a type of "VIDEO" or "VOICE" are all
            // present. A null call is dropped silently and never reaches the default push flow.
            val pushCall = message.data["sessionId"]?.let { sessionId ->
                message.data["token"]?.let { token ->
                    when (message.data["type"]) {
                        "VIDEO" -> CallType.VIDEO
                        "VOICE" -> CallType.VOICE
                        else -> null
                    }?.let { type -> PushCall(sessionId, token, type) }
                }
            }
            pushCall?.let {
                val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // The trigger time is now, so the RTC_WAKEUP alarm fires as soon as possible and
                // wakes the device if needed.
                val timeInMilli = System.currentTimeMillis()
                // These extra keys must match the ones FullScreenSupportNotificationReceiver
                // reads, and the type string must parse back with CallType.valueOf there.
                val intent = Intent(this, FullScreenSupportNotificationReceiver::class.java).apply {
                    putExtra("TAG_PUSH_CALL_SESSION_ID", it.sessionId)
                    putExtra("TAG_PUSH_CALL_TOKEN", it.token)
                    putExtra("TAG_PUSH_CALL_TYPE", it.type.toString())
                }
                // With request code 0 and FLAG_CANCEL_CURRENT, each call push cancels the earlier
                // PendingIntent for this receiver, so only the newest call's extras are delivered.
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    timeInMilli,
                    PendingIntent.getBroadcast(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                    )
                )
            }
        } else {
            // run yields the built Notification, or null when the message has no notification
            // payload, in which case nothing is posted.
            message.notification?.run {
                // Use the channel from the message only if it exists on the device.
                val channelId: String =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                            channelId != null &&
                            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                                .notificationChannels.any {
                                    channelId == it.id
                                }
                    ) {
                        // For example, a message naming channel "x" on a device without channel
                        // "x" takes the else branch and uses the string resource from getVersion.
                        channelId.orEmpty()
                    } else {
                        getString(channelNameResolver.getVersion())
                    }
                NotificationCompat.Builder(applicationContext, channelId).run {
                    setSmallIcon(R.drawable.ic_notification)
                    setContentTitle(title)
                    setContentText(body)
                    // A null count sets 0; a count of 3 sets the badge number to 3.
                    notificationCount?.let { setNumber(it.toInt()) } ?: setNumber(0)
                    // The URI becomes the launch intent's data, so the opened activity can read
                    // it.
                    val imageUri = notificationSoundProvider.getMediaUri(message)
                    // The !! throws NullPointerException if the package has no launch activity.
                    val intent = applicationContext
                        .packageManager
                        .getLaunchIntentForPackage(packageName)!!
                        .apply {
                            // Tapping starts a fresh task and clears any activities already in it.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                            data = imageUri
                        }
                    val pendingIntent = PendingIntent.getActivity(
                        this@FirebaseMessagingService,
                        0,
                        intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PendingIntent.FLAG_IMMUTABLE
                        } else 0
                    )
                    setContentIntent(pendingIntent)
                    setAutoCancel(true)
                    setDefaults(Notification.DEFAULT_ALL)
                    build()
                }
            }?.let { notification ->
                NotificationManagerCompat.from(this@FirebaseMessagingService).apply {
                    // A random id makes each notification a new entry instead of replacing the
                    // previous one.
                    val id = SecureRandom().nextInt()
                    notify(null, id, notification)
                }
            }
            // The default flow runs for every non-call message, whether or not a notification was
            // posted above.
            scope.launch {
                DefaultFlowCoroutine(this@FirebaseMessagingService, message).invoke()
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.root.info("Refreshed firebase token: $token")
        // Both calls run in order in one coroutine; if sendNotification throws, submitFeedback is
        // skipped.
        scope.launch {
            pushHandler.sendNotification(token)
            tokenRepository.submitFeedback(token)
        }
    }
}
