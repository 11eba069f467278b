package tech.prirelix.global.profile

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.call.full.FullScreenSupportActionsBroadcastReceiver
import tech.prirelix.global.feature.call.service.CallService
import tech.prirelix.global.feature.push.service.FirebaseMessagingService
import tech.prirelix.global.feature.push.support.FullScreenSupportNotificationReceiver

/**
 * While the app is open, support calls the customer: answering the call's notification opens the
 * call screen, which joins the support agent's call on the call server (the backend stand-in)
 * and shows the agent's video; ending it leaves the call. A push whose token is not the call's is
 * refused by the server and the call screen shows its error.
 */
@RunWith(AppTestRunner::class)
class VideoCallTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) }

    /** Rings with a push of the call and answers it; then the call screen opens, as the system starts it. */
    private var call: ActivityController<Activity>? = null

    /** The call screen is ended, so that a later night-mode change of the sandbox does not recreate it. */
    @After fun end() { call?.pause()?.stop()?.destroy() }

    private fun answer(sessionId: String, token: String): Activity {
        ReturningUser.create(backend)
        val home = AppHost.start()
        home.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(home)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").addData("sessionId", sessionId).addData("token", token)
                .addData("type", "VIDEO").build())
        val ring = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.map { shadowOf(it.operation).savedIntent }
            .last { it.component?.className == FullScreenSupportNotificationReceiver::class.java.name }
        FullScreenSupportNotificationReceiver().onReceive(app, ring)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(9298)!!
        FullScreenSupportActionsBroadcastReceiver().onReceive(app, shadowOf(notification.actions[1].actionIntent).savedIntent)

        val started = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className?.endsWith(".VideoActivity") == true }
        // The host starts no services: the call service the screen starts and binds is made here.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val service = Robolectric.buildService(CallService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CallService::class.java), service.onBind(Intent()))
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().also { call = it }.get()
        settle()
        return screen
    }

    @Test
    fun answeredCallJoinsTheAgentAndEnds() {
        val call = backend.state().startSupportCall()
        val screen = answer(call.sessionId, call.token)
        assertEquals(2, call.connections.size)
        assertEquals(2, call.streams.size)   // the agent's and the customer's
        assertEquals(1, screen.findViewById<android.view.ViewGroup>(R.id.rootLayout).childCount)   // the agent's video

        screen.findViewById<android.view.View>(R.id.btnCallCancel).performClick()
        settle()
        assertTrue(screen.isFinishing)
        assertEquals(1, call.connections.size)
        assertEquals(listOf("Support"), call.streams.values.map { it.name })
    }

    @Test
    fun agentHangingUpShowsTheCallEnd() {
        val call = backend.state().startSupportCall()
        val screen = answer(call.sessionId, call.token)
        call.leave(call.connections.first())   // the agent hangs up
        settle()
        assertTrue(call.connections.isEmpty())
        val host = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
        assertEquals(R.id.callEndFragment, androidx.navigation.fragment.NavHostFragment.findNavController(host).currentDestination!!.id)
    }

    @Test
    fun callEndOpensOnceAfterTheCallScreenWasPaused() {
        val call = backend.state().startSupportCall()
        val screen = answer(call.sessionId, call.token)
        this.call!!.pause().resume()   // the customer leaves the call screen for a moment and comes back
        settle()
        call.leave(call.connections.first())   // the agent hangs up
        settle()
        val host = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
        val nav = androidx.navigation.fragment.NavHostFragment.findNavController(host)
        assertEquals(R.id.callEndFragment, nav.currentDestination!!.id)
        assertEquals(R.id.callFragment, nav.previousBackStackEntry!!.destination.id)
    }

    @Test
    fun aTokenOfAnotherCallIsRefused() {
        val call = backend.state().startSupportCall()
        val screen = answer(call.sessionId, "not-the-token")
        assertEquals(1, call.connections.size)
        val host = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
        assertEquals(R.id.callErrorDialog, androidx.navigation.fragment.NavHostFragment.findNavController(host).currentDestination!!.id)
    }
}
