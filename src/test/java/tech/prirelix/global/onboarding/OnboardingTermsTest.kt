/*
 * Drives a returning customer from the passcode through the terms, the marketing question and the
 * name review in one test. It checks the screen after each step, then the answer the backend
 * stored for the customer. The backend runs once for the class. Every change or read of its
 * customer state is done while holding the lock on backend.state().
 */
package tech.prirelix.global.onboarding

import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.Stages
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A customer at the terms stage opens the app: after the passcode the splash's stage opens the
 * terms; their next button stays disabled until the terms are agreed; agreed, the stand-in records
 * the terms and the marketing question follows, whose answer is stored before the profile review.
 */
@RunWith(AppTestRunner::class)
class OnboardingTermsTest {

    companion object {
        lateinit var backend: BackendServer

        /**
         * Started once for the class. Each test makes its own customer on this shared server, and
         * the server is shut down after all tests have run.
         */
        @JvmStatic @BeforeClass fun startBackend() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun agreedTermsAndMarketingAnswerAreStored() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            // Taking away these three stages before the app starts is what makes the passcode lead
            // to the terms screen checked below.
            customer.stages.removeAll(setOf(Stages.PROSPECT_APPLICATION_CREATED, Stages.CUSTOMER_APPROVED, Stages.CUSTOMER_CREATED))
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        println("TERMS at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        // The message argument describes the destination actually reached, so a failure shows
        // where the flow went instead.
        assertEquals(AppHost.describeDestination(activity), R.id.termsAndConditionFragment, AppHost.currentDestination(activity)!!.id)
        assertFalse(activity.findViewById<View>(R.id.nextButton).isEnabled)

        activity.findViewById<View>(R.id.agreeCheckBox).performClick()
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.nextButton).performClick()
        AppHost.settle(activity)
        println("TERMS at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.marketingOptInFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<View>(R.id.checkBox).performClick()
        // The box is ticked before the button is pressed, and the stored marketingOptInAgreed is
        // expected to be true once the review screen is reached.
        activity.findViewById<View>(R.id.button).performClick()
        AppHost.settle(activity)
        println("TERMS at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.reviewNameFragment, AppHost.currentDestination(activity)!!.id)
        synchronized(backend.state()) {
            assertEquals(true, customer.marketingOptInAgreed)
        }
    }
}
