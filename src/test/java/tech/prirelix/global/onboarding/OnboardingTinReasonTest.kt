/*
 * Walks a customer from the tax residence list through adding a second country with no tax number,
 * then reads the residencies the backend stored. The click helper joins each tap with a settle and
 * a destination check, so the test fails at the first screen that differs. Customer state is
 * changed and read only while holding the backend.state() lock.
 */
package tech.prirelix.global.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A customer adds another tax country but has no tax number for it: the number screen's other
 * button asks for the reason; saving with no reason ticked keeps the screen, a ticked reason goes
 * back to the list, and continuing stores the country with that reason and no number.
 */
@RunWith(AppTestRunner::class)
class OnboardingTinReasonTest {

    companion object {
        lateinit var backend: BackendServer

        @JvmStatic @BeforeClass fun startBackend() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun otherTaxCountryWithoutNumberIsStoredWithItsReason() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            // retainAll keeps only these stages, up to the added address details, so the app
            // resumes at the tax residence step reached from tvSubtitle.
            customer.stages.retainAll(setOf(Stages.LEAD_CREATED, Stages.LEAD_INITIALIZED, Stages.PROSPECT_CREATED,
                Stages.PROSPECT_NAME_CREATED, Stages.PROSPECT_VERIFICATION_STARTED, Stages.PROSPECT_IDV_COMPLETED,
                Stages.PROSPECT_ADDRESS_DETAILS_ADDED))
            customer.dateOfBirth = "1990-04-12"
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, activity.findViewById(R.id.tvSubtitle), R.id.calraTorCountryFragment)
        val list = activity.findViewById<ViewGroup>(R.id.taxResidentVg)
        // The list's last child is the row that opens the country search. The first search result
        // is then taken as the added country.
        click(activity, list.getChildAt(list.childCount - 1), R.id.countrySearchFragment)
        click(activity, activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0), R.id.renbeTorFragment)
        // Next is tapped without typing a number, and this is what opens the reason options.
        click(activity, activity.findViewById(R.id.nextButton), R.id.renbeTorOptionFragment)

        // Saving with no reason ticked must leave the options screen in place.
        click(activity, activity.findViewById(R.id.saveButton), R.id.renbeTorOptionFragment)
        activity.findViewById<View>(R.id.countryNotIssueRb).performClick()
        AppHost.settle(activity)
        click(activity, activity.findViewById(R.id.saveButton), R.id.calraTorCountryFragment)
        click(activity, activity.findViewById(R.id.actionButton), R.id.publicFunctionFragment)
        synchronized(backend.state()) {
            println("TIN reason stored " + customer.taxResidencies)
            // The added entry is the one whose country differs from residenceCountry. If there is
            // no such entry, first throws, and !! throws if no residencies were stored.
            val entry = customer.taxResidencies!!.map { it.asJsonObject }.first { it.get("country").asString != customer.residenceCountry }
            assertTrue(entry.get("value").isJsonNull)
            assertEquals("COUNTRY_DOES_NOT_ISSUE_TIN", entry.get("type").asString)
        }
    }

    /**
     * Private to this class: it taps the view, lets the app settle, then asserts the destination,
     * with its description as the failure message.
     */
    private fun click(activity: MainActivity, view: View, expected: Int) {
        view.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), expected, AppHost.currentDestination(activity)!!.id)
    }
}
