/*
 * Starts a returning customer just before the application and ticks the terms. It checks that the
 * review shows the first name held by the backend, confirms it, then reads the customer record.
 * Setup and the final reads happen inside synchronized(backend.state()), and each click is
 * followed by AppHost.settle so requests and navigation finish first.
 */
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
 * A customer who answered the marketing question before agrees to the terms: the review of the
 * name and birth date the stand-in holds follows; confirmed, the stand-in records the
 * confirmation and opens the application.
 */
@RunWith(AppTestRunner::class)
class OnboardingReviewTest {

    companion object {
        /**
         * Set by startBackend before any test runs and shared by every test of the class.
         */
        lateinit var backend: BackendServer

        @JvmStatic @BeforeClass fun startBackend() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun reviewedNameIsConfirmed() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            // Without the application and customer stages, applicationId and applicationStatus,
            // the record stands before the application, so the passcode leads to the terms.
            customer.stages.removeAll(setOf(Stages.PROSPECT_APPLICATION_CREATED, Stages.CUSTOMER_APPROVED, Stages.CUSTOMER_CREATED))
            customer.applicationId = null
            customer.applicationStatus = null
            // The marketing answer is already given, and the review gets a birth date to show
            // beside the name.
            customer.marketingOptInAgreed = true
            customer.dateOfBirth = "1990-04-12"
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        // Ticks the terms box so that nextButton opens the review.
        activity.findViewById<View>(R.id.agreeCheckBox).performClick()
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.nextButton).performClick()
        AppHost.settle(activity)
        println("REVIEW at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.reviewNameFragment, AppHost.currentDestination(activity)!!.id)
        // The visible texts, also passed as the failure message, must contain
        // ReturningUser.FIRST_NAME, the name the backend holds for this customer.
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains(ReturningUser.FIRST_NAME))

        // registerButton confirms the review. No destination is checked afterwards, only the
        // record.
        activity.findViewById<View>(R.id.registerButton).performClick()
        AppHost.settle(activity)
        println("REVIEW after confirm at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        synchronized(backend.state()) {
            println("REVIEW stored " + customer.profileConfirmed + " " + customer.applicationStatus + " " + customer.stages)
            // The confirmation must leave profileConfirmed true and applicationStatus "APPROVED"
            // in the record.
            assertTrue(customer.profileConfirmed)
            assertEquals("APPROVED", customer.applicationStatus)
        }
    }
}
