package tech.prirelix.global.onboarding

import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.Stages
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A new customer who set the passcode but gave no name yet opens the app: after the passcode the
 * splash's stage opens the name step; its next button stays disabled while a name is empty, a
 * leading space is taken out of the typed name, and the name is stored at the stand-in before the
 * identity check opens.
 */
@RunWith(AppTestRunner::class)
class OnboardingNameTest {

    companion object {
        lateinit var backend: BackendServer

        @JvmStatic @BeforeClass fun startBackend() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun typedNameIsStored() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            customer.stages.retainAll(setOf(Stages.LEAD_CREATED, Stages.LEAD_INITIALIZED, Stages.PROSPECT_CREATED))
            customer.firstName = null
            customer.lastName = null
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        println("NAME at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.nameFragment, AppHost.currentDestination(activity)!!.id)

        val next = activity.findViewById<View>(R.id.nextButton)
        val firstName = activity.findViewById<EditText>(R.id.firstNameInput)
        firstName.setText(" Ann")
        AppHost.settle(activity)
        assertEquals("Ann", firstName.text.toString())
        // The last name is still empty.
        assertFalse(next.isEnabled)

        activity.findViewById<EditText>(R.id.lastNameInput).setText("Lee-Smith")
        AppHost.settle(activity)
        assertTrue(next.isEnabled)
        next.performClick()
        AppHost.settle(activity)
        println("NAME after next at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.kycIntroFragment, AppHost.currentDestination(activity)!!.id)
        synchronized(backend.state()) {
            assertEquals("Ann", customer.firstName)
            assertEquals("Lee-Smith", customer.lastName)
            assertTrue(customer.stages.contains(Stages.PROSPECT_NAME_CREATED))
        }
    }
}
