package tech.prirelix.global.onboarding

import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import backend.BackendServer
import backend.Stages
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
 * A customer whose application is sent opens the app: after the passcode the splash's stage opens
 * the wait screen, whose status check at the stand-in finds the application rejected and opens the
 * rejected screen, whose toolbar icon logs the applicant out.
 */
@RunWith(AppTestRunner::class)
class OnboardingStatusTest {

    companion object {
        lateinit var backend: BackendServer

        @JvmStatic @BeforeClass fun startBackend() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun rejectedApplicationShowsRejectedScreen() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            customer.stages.removeAll(setOf(Stages.CUSTOMER_CREATED, Stages.CUSTOMER_APPROVED))
            customer.applicationStatus = "REJECTED"
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        println("STATUS at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.rejectedFragment, AppHost.currentDestination(activity)!!.id)

        // The toolbar's navigation icon logs the rejected applicant out: the sign-up start opens.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        AppHost.settle(activity)
        println("STATUS after logout at " + AppHost.describeDestination(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.authResidenceFragment, AppHost.currentDestination(activity)!!.id)
    }
}
