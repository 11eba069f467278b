/*
 * Opens the US person question for a customer whose stages stop after the address step. It then
 * opens and closes two info screens in turn, asserting the destination after each move. click
 * performs a click and settles. close clicks the toolbar's first ImageButton child, so each close
 * must return to the screen that opened the info. The customer record is changed only before the
 * app starts, under the backend-state lock.
 */
package tech.prirelix.global.onboarding

import android.view.View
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
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * The tax step's explanations: the US person question's info button opens what a US person is,
 * the social security number's info link opens what the number is; each one's close icon leads
 * back to its question.
 */
@RunWith(AppTestRunner::class)
class OnboardingTaxInfoTest {

    companion object {
        /**
         * Set by startBackend before any test runs and shared by every test of the class.
         */
        lateinit var backend: BackendServer

        @JvmStatic @BeforeClass fun startBackend() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun usPersonAndSocialSecurityInfoOpenAndClose() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            // The stages stop at PROSPECT_ADDRESS_DETAILS_ADDED, so after the passcode the app
            // resumes at the US person question.
            customer.stages.retainAll(setOf(Stages.LEAD_CREATED, Stages.LEAD_INITIALIZED, Stages.PROSPECT_CREATED,
                Stages.PROSPECT_NAME_CREATED, Stages.PROSPECT_VERIFICATION_STARTED, Stages.PROSPECT_IDV_COMPLETED,
                Stages.PROSPECT_ADDRESS_DETAILS_ADDED))
            customer.dateOfBirth = "1990-04-12"
        }
        val activity = AppHost.start()
        activity.findViewById<android.widget.EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.usPersonFragment, AppHost.currentDestination(activity)!!.id)

        // btnAction is the info button of the US person question.
        click(activity, activity.findViewById(R.id.btnAction))
        assertEquals(AppHost.describeDestination(activity), R.id.usPersonInfoFragment, AppHost.currentDestination(activity)!!.id)
        close(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.usPersonFragment, AppHost.currentDestination(activity)!!.id)

        // tv_description answers yes and opens the social security number screen, whose
        // countryText link opens the number's info; only that info screen is asserted.
        click(activity, activity.findViewById(R.id.tv_description))
        click(activity, activity.findViewById(R.id.countryText))
        assertEquals(AppHost.describeDestination(activity), R.id.usSocialSecurityNumberInfoFragment, AppHost.currentDestination(activity)!!.id)
        close(activity)
        // Closing must return to the number screen, the one that opened the info, not to the US
        // person question.
        assertEquals(AppHost.describeDestination(activity), R.id.usSocialSecurityNumberFragment, AppHost.currentDestination(activity)!!.id)
    }

    /**
     * Clicks and settles, so navigation from the click is done before the caller asserts.
     */
    private fun click(activity: MainActivity, view: View) {
        view.performClick()
        AppHost.settle(activity)
    }

    /** The close icon of the shown info screen's toolbar. */
    private fun close(activity: MainActivity) {
        // Looked up at call time, so the toolbar of the screen shown now is used. first throws
        // NoSuchElementException when the toolbar has no ImageButton child.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        click(activity, (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
    }
}
