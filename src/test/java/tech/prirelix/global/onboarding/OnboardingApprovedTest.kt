package tech.prirelix.global.onboarding

import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.Stages
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A customer whose application is approved opens the app: after the passcode the wait screen's
 * status check opens the approved screen; its button has the stand-in create the customer, and
 * after signing in again with the passcode home opens.
 */
@RunWith(AppTestRunner::class)
class OnboardingApprovedTest {

    companion object {
        lateinit var backend: BackendServer

        @JvmStatic @BeforeClass fun startBackend() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun approvedCustomerIsCreated() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) { customer.stages.remove(Stages.CUSTOMER_CREATED) }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        println("APPROVED at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.approvedFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<View>(R.id.nextBtn).performClick()
        AppHost.settle(activity)
        println("APPROVED after button at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        // The approval ended the prospect's session: the new customer signs in with the passcode.
        assertEquals(AppHost.describeDestination(activity), R.id.passcodeFragment, AppHost.currentDestination(activity)!!.id)
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.mainFragment, AppHost.currentDestination(activity)!!.id)
        synchronized(backend.state()) { assertTrue(customer.stages.contains(Stages.CUSTOMER_CREATED)) }
    }
}
