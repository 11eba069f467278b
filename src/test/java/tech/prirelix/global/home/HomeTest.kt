package tech.prirelix.global.home

import android.widget.EditText
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A returning customer opens the app: the splash asks for the passcode, and the passcode typed
 * on the unlock screen opens home.
 */
@RunWith(AppTestRunner::class)
class HomeTest {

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
    fun returningCustomerUnlocksWithPasscodeAndReachesHome() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        assertEquals(AppHost.describeDestination(activity), R.id.passcodeFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)

        assertEquals(AppHost.describeDestination(activity), R.id.mainFragment, AppHost.currentDestination(activity)!!.id)
        println("HOME TEXTS: " + AppHost.visibleTexts(activity))
    }
}
