/*
 * Follows an incoming support call through every hop by hand: a data push goes to a
 * Robolectric-built messaging service, the alarm it schedules is read back from the shadow
 * AlarmManager, and that alarm's saved intent is passed straight to the notification receiver's
 * onReceive. The posted notification's action intents are then passed to the actions receiver in
 * the same way, because under Robolectric no alarm or broadcast fires by itself. The first test
 * checks the decline route and the second follows the answer route into the activities it starts.
 */
package tech.prirelix.global.background

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.feature.call.full.FullScreenSupportActionsBroadcastReceiver
import tech.prirelix.global.feature.push.service.FirebaseMessagingService
import tech.prirelix.global.feature.push.support.FullScreenSupportNotificationReceiver

/**
 * A support-call push sets the alarm whose broadcast (FullScreenSupportNotificationReceiver)
 * shows the incoming-call notification with its decline and answer actions, and declining
 * (FullScreenSupportActionsBroadcastReceiver) takes it away; a call push of an unknown type sets
 * no alarm.
 */
@RunWith(AppTestRunner::class)
class CallPushTest {

    /**
     * Only the type varies between pushes, so one known call type can be set against one that must
     * schedule nothing.
     */
    private fun callPush(type: String) = RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("sessionId", "session-7").addData("token", "call-token").addData("type", type)
        .build()

    @Test
    fun callPushRingsThroughTheFullScreenReceiver() {
        val context = RuntimeEnvironment.getApplication()
        // The shadow exposes the alarms the service queued, which is the only place the push
        // leaves a trace before the receiver runs.
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()

        // The CHAT push is sent first, so any alarm found after the VIDEO push can only belong to
        // it.
        service.onMessageReceived(callPush("CHAT"))
        assertEquals(null, alarms.nextScheduledAlarm)

        service.onMessageReceived(callPush("VIDEO"))
        // The alarm's operation is a PendingIntent; its saved intent is what the system would
        // broadcast when the alarm fires.
        val ring = shadowOf(alarms.nextScheduledAlarm!!.operation).savedIntent
        assertEquals(FullScreenSupportNotificationReceiver::class.java.name, ring.component!!.className)
        // Alarms never go off in the test, so the broadcast is replayed by calling onReceive with
        // that intent.
        FullScreenSupportNotificationReceiver().onReceive(context, ring)

        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The receiver posts under id 9298; the !! fails the test if nothing was posted there.
        val notification = manager.getNotification(9298)!!
        assertEquals(context.getString(R.string.faq_label_incomingCall), notification.extras.getString(Notification.EXTRA_TEXT))
        // Action order matters: index 0 is decline and index 1 is answer, and both tests pick
        // actionIntent by that index.
        assertEquals(
            listOf(context.getString(R.string.faq_button_decline), context.getString(R.string.faq_button_answer)),
            notification.actions.map { it.title.toString() }
        )
        assertEquals(Notification.CATEGORY_ALARM, notification.category)

        // Decline must cancel the notification it belongs to, so looking up the same id afterwards
        // returns null.
        val decline = shadowOf(notification.actions[0].actionIntent).savedIntent
        assertEquals(FullScreenSupportActionsBroadcastReceiver::class.java.name, decline.component!!.className)
        FullScreenSupportActionsBroadcastReceiver().onReceive(context, decline)
        assertNull(manager.getNotification(9298))
    }

    @Test
    fun answeringWithTheAppClosedKeepsTheMainScreenUnderTheCall() {
        val context = RuntimeEnvironment.getApplication()
        // Repeats the first test's ring path without its checks, only to reach the posted
        // notification.
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(callPush("VIDEO"))
        val ring = shadowOf(shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!.operation).savedIntent
        FullScreenSupportNotificationReceiver().onReceive(context, ring)
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(9298)!!
        // actions[1] is answer, handled by the same actions receiver as decline.
        FullScreenSupportActionsBroadcastReceiver().onReceive(context, shadowOf(notification.actions[1].actionIntent).savedIntent)

        // The main screen is started with the call on top of it in the same task, so Back from the call lands in the app.
        val started = generateSequence { shadowOf(context).nextStartedActivity }.toList()
        // nextStartedActivity hands back one intent per call and null once none are left, so the
        // sequence collects every activity started; the list doubles as the failure message.
        assertTrue(started.toString(), started.any { it.component?.className == MainActivity::class.java.name })
        // single fails if the answer started no VideoActivity or more than one.
        val call = started.single { it.component?.className?.endsWith(".VideoActivity") == true }
        // FLAG_ACTIVITY_CLEAR_TASK would wipe the MainActivity started with it, leaving Back with
        // nothing underneath.
        assertEquals(0, call.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
