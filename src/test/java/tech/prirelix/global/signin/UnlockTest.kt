package tech.prirelix.global.signin

import android.widget.EditText
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A returning customer opens the app on the passcode unlock screen: a wrong passcode is refused
 * by the backend and the screen stays with an error shown; the right one opens home.
 */
@RunWith(AppTestRunner::class)
class UnlockTest {

    /** Started before the application is made, so the graph it builds talks to the stand-in. */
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
    }

    @Test
    fun wrongPasscodeIsRefusedThenRightOneOpensHome() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        assertEquals(AppHost.describeDestination(activity), R.id.passcodeFragment, AppHost.currentDestination(activity)!!.id)
        val before = AppHost.visibleTexts(activity)

        activity.findViewById<EditText>(R.id.pinView).setText("1470")
        AppHost.settle(activity)
        val afterWrong = AppHost.visibleTexts(activity)
        println("UNLOCK before=$before wrong=$afterWrong")
        assertEquals(R.id.passcodeFragment, AppHost.currentDestination(activity)!!.id)
        assertNotEquals(before, afterWrong)

        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.mainFragment, AppHost.currentDestination(activity)!!.id)
    }
}
