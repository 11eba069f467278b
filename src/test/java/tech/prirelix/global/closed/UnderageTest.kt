package tech.prirelix.global.closed

import android.widget.Button
import android.widget.EditText
import backend.BackendServer
import backend.Stages
import java.time.LocalDate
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
 * An applicant whose application waits and whose identity check read an age under 18: after the
 * passcode the wait screen asks the backend, which holds the application as underage; the
 * underage screen shows, and its logout leads back to the start.
 */
@RunWith(AppTestRunner::class)
class UnderageTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }

        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun underageApplicantSeesUnderageScreenAndLogsOut() {
        val applicant = ReturningUser.create(backend, acceptTerms = false)
        synchronized(backend.state()) {
            // Not decided yet: the application waits.
            applicant.stages.removeAll(listOf(Stages.CUSTOMER_APPROVED, Stages.CUSTOMER_CREATED))
            applicant.applicationStatus = null
            applicant.dateOfBirth = LocalDate.now().minusYears(17).toString()
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.underageFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<Button>(R.id.btnRetry).performClick()
        AppHost.settle(activity)
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.authResidenceFragment, AppHost.currentDestination(activity)!!.id)
    }
}
