package tech.prirelix.global.background

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import runner.AppTestRunner
import tech.prirelix.global.feature.push.service.FirebaseMessagingService

/**
 * A transaction push handed to the app's messaging service shows its notification; tapping it
 * opens the app with the link to that transaction. It is posted on one of the channels that
 * MainApplication creates.
 */
@RunWith(AppTestRunner::class)
class PushMessageTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.startForApp(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.shutdown()
        }

        /** A transaction push as the messaging backend sends it: data plus a notification payload. */
        fun transactionPush(accountId: String, transactionId: String): RemoteMessage =
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("pushType", "TRANSACTION")
                .addData("accountId", accountId)
                .addData("transactionId", transactionId)
                .addData("gcm.n.e", "1")
                .addData("gcm.n.title", "Payment received")
                .addData("gcm.n.body", "30.00 EUR from Ann")
                .build()
    }

    @Test
    fun transactionPushBecomesNotificationLinkingToTheTransaction() {
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()

        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(NotificationManager::class.java)
        // The chat's own push is left to the chat: the app shows nothing for it.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("receiver", "intercom_sdk")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "New message").build())
        assertEquals(0, shadowOf(manager).allNotifications.size)

        service.onMessageReceived(transactionPush("acc-1", "tx-9"))
        shadowOf(Looper.getMainLooper()).idle()

        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Payment received", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("30.00 EUR from Ann", notification.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(shadowOf(manager).notificationChannels.any { (it as NotificationChannel).id == notification.channelId })
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals("/transactionDetails?accountId=acc-1&transactionId=tx-9", opened.data.toString())
    }
}
