package tech.prirelix.global.onboarding

import android.view.View
import android.widget.EditText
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
 * A customer who gave the personal details but no money answers yet opens the app: after the
 * passcode the splash's stage opens the occupation question; each tapped answer is stored at the
 * stand-in and opens the next question (employment sector, expected funds, source of funds). The
 * source of funds is not sent while no source is ticked.
 */
@RunWith(AppTestRunner::class)
class OnboardingMoneyTest {

    companion object {
        lateinit var backend: BackendServer

        @JvmStatic @BeforeClass fun startBackend() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun stopBackend() { backend.shutdown() }
    }

    private fun tap(activity: MainActivity, id: Int, expected: Int) {
        activity.findViewById<View>(id).performClick()
        AppHost.settle(activity)
        println("MONEY at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), expected, AppHost.currentDestination(activity)!!.id)
    }

    @Test
    fun answersAreStoredStepByStep() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            customer.stages.retainAll(setOf(Stages.LEAD_CREATED, Stages.LEAD_INITIALIZED, Stages.PROSPECT_CREATED,
                Stages.PROSPECT_NAME_CREATED, Stages.PROSPECT_VERIFICATION_STARTED, Stages.PROSPECT_IDV_COMPLETED,
                Stages.PROSPECT_ADDRESS_DETAILS_ADDED, Stages.PROSPECT_PERSONAL_DETAIL_COMPLETED))
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.occupationFragment, AppHost.currentDestination(activity)!!.id)

        tap(activity, R.id.tvOccupationTitle, R.id.employedFragment)
        tap(activity, R.id.option2View, R.id.expectedFundsFragment)
        tap(activity, R.id.subtitleTv, R.id.nordeRoFragment)
        // No source ticked: the submit stays on the question.
        tap(activity, R.id.submitButton, R.id.nordeRoFragment)
        activity.findViewById<View>(R.id.secondSourceCheckBox).performClick()
        tap(activity, R.id.submitButton, R.id.overseasTransactionFragment)

        synchronized(backend.state()) {
            val answers = customer.financialDetails!!
            println("MONEY stored $answers")
            assertEquals("STUDENT", answers.get("employeeStatus").asString)
            assertEquals("OTHERS", answers.get("occupation").asString)
            assertEquals("BETWEEN_500_1000", answers.get("expectedFunds").asString)
            assertEquals("SAVINGS", answers.getAsJsonArray("sourceOfFunds").get(0).asString)
        }
    }
}
