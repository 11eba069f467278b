/*
 * Handles the alarm broadcast that a call push schedules and turns it into a full-screen
 * incoming-call notification with Decline and Answer actions. Dependencies are fetched from
 * ComponentHolder at the start of every onReceive. On API 23+ it does nothing while a notification
 * with id 9299 is active. On API 26+ it takes the SUPPORT_CALL_CHANNEL item, posts on that channel
 * and creates the channel before the notification is built and posted under the fixed id 9298.
 */
package tech.prirelix.global.feature.push.support

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import call.CallType
import app.consent.ChatSession
import app.di.component2.SettingsSnapshot
import injection.ComponentHolder
import app.intent.ChatIntentFactory
import app.intent.IntentFactory
import notification.Channel
import notification.channelIdRes
import app.presentation.NotificationChannelText
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.chat.PushCall

class FullScreenSupportNotificationReceiver : BroadcastReceiver() {

    /**
     * Set in onReceive; buildActionPendingIntent reads actionIntentFactory, so it works only after
     * onReceive has assigned it.
     */
    lateinit var notificationIntentFactory: IntentFactory
    lateinit var actionIntentFactory: ChatIntentFactory
    lateinit var callChannelProvider: SettingsSnapshot
    lateinit var channelFactory: NotificationChannelText

    override fun onReceive(context: Context, intent: Intent) {
        val component = ComponentHolder.component()
        notificationIntentFactory = component.intentFactory()
        actionIntentFactory = component.chatIntentFactory()
        callChannelProvider = component.settingsSnapshot()
        channelFactory = NotificationChannelText(component.getContext(), component.settingsSnapshot())
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Nothing to do while a notification with id 9299 is already shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && notificationManager.activeNotifications.any { it.id == 9299 }) return
        // The type extra is required: a missing one throws NullPointerException, and a string that
        // is not a CallType constant name makes valueOf throw IllegalArgumentException.
        val call = PushCall(
            intent.getStringExtra("TAG_PUSH_CALL_SESSION_ID"),
            intent.getStringExtra("TAG_PUSH_CALL_TOKEN"),
            CallType.valueOf(
                intent.getStringExtra("TAG_PUSH_CALL_TYPE")!!
            )
        )
        // Below API 26 there are no channels, so channelInfo stays null and the fallback id is
        // used.
        val channelInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // first throws NoSuchElementException if no item is the support call channel.
            callChannelProvider.getItems().first { it.type == Channel.SUPPORT_CALL_CHANNEL }
        } else {
            null
        }
        // On API 26+ the id comes from channelIdRes(SUPPORT_CALL_CHANNEL); otherwise it is the
        // string resource from getVersion.
        val incomingCallChannelId = channelInfo?.let { context.getString(channelIdRes(it.type)) }
            ?: context.getString(callChannelProvider.getVersion())
        val notification = NotificationCompat
            .Builder(context, incomingCallChannelId)
            .apply {
                setSmallIcon(R.drawable.ic_notification)
                setAutoCancel(true)
                // On API 26+ the channel's sound applies and this builder sound is ignored, so
                // both are set.
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                setNumber(1)
                setCategory(Notification.CATEGORY_ALARM)
                setContentTitle(context.getString(R.string.faq_button_customerSupport))
                setContentText(context.getString(R.string.faq_label_incomingCall))
                // Both actions pass 9298, the id used in notify, to the intent factory; Decline
                // passes no call, Answer passes it.
                addAction(
                    R.drawable.ic_call_decline,
                    context.getString(R.string.faq_button_decline),
                    buildActionPendingIntent(context, ChatSession.DECLINE, 9298, null)
                )
                addAction(
                    R.drawable.ic_call_approve,
                    context.getString(R.string.faq_button_answer),
                    buildActionPendingIntent(context, ChatSession.ANSWER, 9298, call)
                )
                // Request code 0 with FLAG_UPDATE_CURRENT means a newer call's extras overwrite
                // those in a matching existing PendingIntent.
                notificationIntentFactory.fullScreenCallIntent(context, call, 9298)
                    .also { intent ->
                        setFullScreenIntent(
                            PendingIntent.getActivity(
                                context,
                                0,
                                intent,
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                            ),
                            true
                        )
                    }
                // The channel is created before build and notify, so it exists when the
                // notification is posted. Re-creating an existing channel updates only its name
                // and description; importance and sound stay as first set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channelInfo != null) {
                    notificationManager.createNotificationChannel(
                        NotificationChannel(
                            context.getString(channelIdRes(channelInfo.type)),
                            context.getString(channelFactory.getChannelNameRes(channelInfo)),
                            channelInfo.importance
                        ).apply {
                            description = context.getString(channelFactory.getChannelDescriptionRes(channelInfo))
                            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), Notification.AUDIO_ATTRIBUTES_DEFAULT)
                        }
                    )
                }
            }.build()
        // The fixed id means a new call replaces the previous call notification instead of
        // stacking beside it.
        notificationManager.notify(9298, notification)
    }

    /**
     * The request code is the session ordinal, so DECLINE and ANSWER get separate PendingIntents;
     * with one shared code, intents differing only in extras would collapse into one.
     */
    fun buildActionPendingIntent(context: Context, session: ChatSession, id: Int, call: PushCall?): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            session.ordinal,
            actionIntentFactory.createChatIntent(context, session, id, call),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
