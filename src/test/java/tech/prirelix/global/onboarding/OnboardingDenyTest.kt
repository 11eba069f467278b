/*
 * Walks a returning customer from the passcode, through the terms and the name review, to the
 * deny-reason sheet. It then checks whether the sheet's submit is enabled, what lands in the
 * customer record, and which screen follows the next sheet. The application fields are cleared
 * under the backend-state lock before the app starts. Views of the sheets live in dialog windows,
 * not in the activity's own view tree, so they are reached through inSheet. Each click is followed
 * by AppHost.settle before the next check.
 */
package tech.prirelix.global.onboarding

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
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
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * On the review of the name and birth date the customer denies them: the reason sheet's submit
 * stays disabled until a reason is ticked; the ticked reason (the surname) is sent to the
 * stand-in as the one field not confirmed, and the sheet that follows goes on to the next stage.
 */
@RunWith(AppTestRunner::class)
class OnboardingDenyTest {

    companion object {
        /**
         * Set by startBackend before any test runs and shared by every test of the class.
         */
        lateinit var backend: BackendServer

        @JvmStatic @BeforeClass fun startBackend() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun stopBackend() { backend.shutdown() }
    }

    /** The view with this id in a shown sheet's window. */
    private fun inSheet(activity: MainActivity, id: Int): View {
        // Visits the fragments of fm in order. For a DialogFragment, its dialog window is searched
        // for id. When that gives null (not a dialog, no dialog yet, or no such view), the
        // fragment's child fragments are searched recursively. The first hit wins.
        fun find(fm: FragmentManager): View? = fm.fragments.firstNotNullOfOrNull {
            (it as? DialogFragment)?.dialog?.window?.decorView?.findViewById<View>(id) ?: find(it.childFragmentManager)
        }
        // Throws IllegalStateException with the id's resource entry name when no shown dialog
        // holds the view, so a missing sheet fails with a readable message.
        return find(activity.supportFragmentManager) ?: error("no sheet view " + activity.resources.getResourceEntryName(id))
    }

    @Test
    fun deniedSurnameIsSent() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            // Removing the application and customer stages and clearing applicationId and
            // applicationStatus leaves the record before the application, so the passcode leads to
            // the terms step.
            customer.stages.removeAll(setOf(Stages.PROSPECT_APPLICATION_CREATED, Stages.CUSTOMER_APPROVED, Stages.CUSTOMER_CREATED))
            customer.applicationId = null
            customer.applicationStatus = null
            // marketingOptInAgreed marks the marketing question as answered, and dateOfBirth gives
            // the review a birth date to show.
            customer.marketingOptInAgreed = true
            customer.dateOfBirth = "1990-04-12"
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        // Ticks the terms box so that nextButton leads on to the review.
        activity.findViewById<View>(R.id.agreeCheckBox).performClick()
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.nextButton).performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.reviewNameFragment, AppHost.currentDestination(activity)!!.id)

        // forgotButton on the review is the deny action; it opens the reason sheet as a navigation
        // destination.
        activity.findViewById<View>(R.id.forgotButton).performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.denyReasonBottomSheetFragment, AppHost.currentDestination(activity)!!.id)
        // Keeps the submit view so its enabled state can be read again after the tick.
        val submit = inSheet(activity, R.id.secondButton)
        assertFalse(submit.isEnabled)
        // The sheet's thirdCheckBox is the second reason: the surname is wrong.
        inSheet(activity, R.id.thirdCheckBox).performClick()
        AppHost.settle(activity)
        assertTrue(submit.isEnabled)
        // Submitting sends the denied field and must open fenneRaBottomSheetFragment.
        submit.performClick()
        AppHost.settle(activity)
        println("DENY at " + AppHost.describeDestination(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.fenneRaBottomSheetFragment, AppHost.currentDestination(activity)!!.id)
        synchronized(backend.state()) {
            println("DENY stored " + customer.profileConfirmation)
            // Only the ticked surname is marked not confirmed; firstNameConfirmed must stay true.
            assertEquals(true, customer.profileConfirmation!!.get("firstNameConfirmed").asBoolean)
            assertEquals(false, customer.profileConfirmation!!.get("lastNameConfirmed").asBoolean)
        }

        // The retryButton of the following sheet must lead on to approvedFragment.
        inSheet(activity, R.id.retryButton).performClick()
        AppHost.settle(activity)
        println("DENY after sheet at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.approvedFragment, AppHost.currentDestination(activity)!!.id)
    }
}
