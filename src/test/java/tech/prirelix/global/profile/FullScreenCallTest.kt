/*
 * Drives an incoming support call end to end under Robolectric. A backend call is started, and a
 * VIDEO push carrying its session id and token is handed to the messaging service. The alarm that
 * the service scheduled for the full-screen receiver is fired by hand. The notification's
 * full-screen intent is then launched, its left panel clicked, and the test checks that the screen
 * finished, that a VideoActivity start was requested and that the notification is gone.
 */
package tech.prirelix.global.profile

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.media.RingtoneManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.push.service.FirebaseMessagingService
import tech.prirelix.global.feature.push.support.FullScreenSupportNotificationReceiver

/**
 * A support call rings on the full-screen incoming-call screen (the notification's full-screen
 * intent); answering there takes the notification away, closes it and opens the call screen over
 * the running app.
 */
@RunWith(AppTestRunner::class)
class FullScreenCallTest {
    companion object {
        lateinit var backend: BackendServer
        /**
         * One backend serves every test in the class, so it must be up before ReturningUser.create
         * uses it.
         */
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun answeringOnTheFullScreenOpensTheCall() {
        ReturningUser.create(backend)
        val home = AppHost.start()
        home.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(home)
        val call = backend.state().startSupportCall()
        val app = RuntimeEnvironment.getApplication()
        // The service is built so its create runs before the push arrives; the push carries the
        // call's real session id and token.
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").addData("sessionId", call.sessionId).addData("token", call.token)
                .addData("type", "VIDEO").build())
        // Of all scheduled alarms, the last whose pending intent targets the full-screen receiver
        // is used; last throws if none does.
        val ring = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.map { shadowOf(it.operation).savedIntent }
            .last { it.component?.className == FullScreenSupportNotificationReceiver::class.java.name }
        // Alarms are not fired here by themselves, so the receiver runs directly on the saved
        // intent and posts the notification.
        FullScreenSupportNotificationReceiver().onReceive(app, ring)
        val fullScreen = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(9298)!!.fullScreenIntent).savedIntent

        // The device's ringtone, which the incoming-call screen plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
            ShadowMediaPlayer.MediaInfo(30_000, 0))
        // The activity class comes from the intent's component; buildActivity needs
        // Class<Activity>, hence the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(fullScreen.component!!.className) as Class<Activity>, fullScreen).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Idling before and after the click lets work posted on creation and by the answer run
        // before the checks.
        screen.findViewById<View>(R.id.leftPanel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(screen.isFinishing)
        // nextStartedActivity returns one start per call and null when none is left, so this
        // drains them all.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.component?.className?.endsWith(".VideoActivity") == true })
        // The same notification id now reads null, so answering removed it.
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(9298))
    }
}
