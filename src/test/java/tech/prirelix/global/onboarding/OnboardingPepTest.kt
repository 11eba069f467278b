package tech.prirelix.global.onboarding

import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.google.gson.JsonParser
import backend.Stages
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A customer at the tax step who is no US person and has no other tax country goes on to the
 * politically exposed person question; "yes" asks who holds the public function, whose next
 * button stays disabled until one is ticked; the answer is stored at the stand-in and the account
 * purpose question follows.
 */
@RunWith(AppTestRunner::class)
class OnboardingPepTest {

    companion object {
        lateinit var backend: BackendServer

        @JvmStatic @BeforeClass fun startBackend() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun stopBackend() { backend.shutdown() }
    }

    private fun tap(activity: MainActivity, id: Int, expected: Int) {
        activity.findViewById<View>(id).performClick()
        AppHost.settle(activity)
        println("PEP at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), expected, AppHost.currentDestination(activity)!!.id)
    }

    @Test
    fun publicFunctionAnswerIsStored() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            customer.stages.retainAll(setOf(Stages.LEAD_CREATED, Stages.LEAD_INITIALIZED, Stages.PROSPECT_CREATED,
                Stages.PROSPECT_NAME_CREATED, Stages.PROSPECT_VERIFICATION_STARTED, Stages.PROSPECT_IDV_COMPLETED,
                Stages.PROSPECT_ADDRESS_DETAILS_ADDED))
            // The stand-in's record of the steps before: the address and the birth date.
            customer.address = JsonParser.parseString(
                """{"country":"GB","city":"London","postCode":"NW1 6XE","addressLine1":"221B Baker Street"}""").asJsonObject
            customer.dateOfBirth = "1990-04-12"
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.usPersonFragment, AppHost.currentDestination(activity)!!.id)

        tap(activity, R.id.tvSubtitle, R.id.calraTorCountryFragment)
        tap(activity, R.id.actionButton, R.id.publicFunctionFragment)
        tap(activity, R.id.positiveButton, R.id.publicFunctionPersonFragment)
        assertFalse(activity.findViewById<View>(R.id.nextButton).isEnabled)
        // The top box of the screen (its binding's thirdCheckBox) is the customer's own function.
        activity.findViewById<View>(R.id.thirdCheckBox).performClick()
        AppHost.settle(activity)
        tap(activity, R.id.nextButton, R.id.accountPurposeFragment)
        synchronized(backend.state()) {
            assertEquals(listOf("MYSELF"), customer.pepInfo)
        }
    }
}
