package tech.prirelix.global.onboarding

import android.widget.EditText
import backend.BackendServer
import backend.Stages
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A customer who answered the money questions but has not seen the terms opens the app: the TIN
 * wait screen asks the stand-in which proofs are still needed; with a tax number for the
 * residence country none is, and the legal documents (terms) open; without one the proof upload
 * opens. An identity check to be taken again opens its retry screen, once: Back leaves it.
 */
@RunWith(AppTestRunner::class)
class OnboardingTinWaitingTest {

    companion object {
        lateinit var backend: BackendServer

        @JvmStatic @BeforeClass fun startBackend() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun stopBackend() { backend.shutdown() }
    }

    private fun openAfterMoneyQuestions(taxResidencies: String, kycRejectType: String? = null): MainActivity {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            customer.stages.removeAll(setOf(Stages.PROSPECT_TNC_COMPLETED, Stages.PROSPECT_APPLICATION_CREATED,
                Stages.CUSTOMER_APPROVED, Stages.CUSTOMER_CREATED))
            customer.applicationId = null
            customer.applicationStatus = null
            customer.taxResidencies = JsonParser.parseString(taxResidencies).asJsonArray
            customer.kycRejectType = kycRejectType
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        println("TIN at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        return activity
    }

    @Test
    fun taxNumberGivenOpensTerms() {
        val activity = openAfterMoneyQuestions("""[{"country":"GB","value":"AB123456C"}]""")
        assertEquals(AppHost.describeDestination(activity), R.id.termsAndConditionFragment, AppHost.currentDestination(activity)!!.id)
    }

    @Test
    fun noTaxNumberAsksForProof() {
        val activity = openAfterMoneyQuestions("""[]""")
        assertEquals(AppHost.describeDestination(activity), R.id.proofFragment, AppHost.currentDestination(activity)!!.id)
    }

    @Test
    fun identityCheckToRetryOpensItsScreenOnce() {
        val activity = openAfterMoneyQuestions("""[]""", kycRejectType = "RETRY")
        assertEquals(AppHost.describeDestination(activity), R.id.melviZoFragment, AppHost.currentDestination(activity)!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle(activity)
        assertNotEquals(AppHost.describeDestination(activity), R.id.melviZoFragment, AppHost.currentDestination(activity)!!.id)
    }
}
