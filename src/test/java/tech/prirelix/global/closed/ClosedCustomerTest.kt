package tech.prirelix.global.closed

import android.view.View
import android.widget.Button
import android.widget.EditText
import backend.BackendServer
import backend.Stages
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A customer whose account the bank has closed opens the app: after the passcode the closed
 * screen shows, and its logout leads back to the start.
 */
@RunWith(AppTestRunner::class)
class ClosedCustomerTest {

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
    fun closedCustomerSeesClosedScreenAndLogsOut() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) { customer.stages.add(Stages.CUSTOMER_CLOSED) }
        val activity = AppHost.start()
        assertEquals(R.id.passcodeFragment, AppHost.currentDestination(activity)!!.id)
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.customerClosedFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<View>(R.id.closedLogoutBtn).performClick()
        AppHost.settle(activity)
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).performClick()
        AppHost.settle(activity)
        assertEquals(R.id.authResidenceFragment, AppHost.currentDestination(activity)!!.id)
    }
}
