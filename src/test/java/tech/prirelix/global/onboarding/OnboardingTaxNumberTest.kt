/*
 * Takes a customer who is past the address step to the tax country list and adds another tax
 * country. Along the way it opens and closes the tax number explanation, types a number, and
 * continues to the public function question. It then reads the stored tax residencies. Every click
 * goes through click, which settles and asserts the expected destination, so a wrong screen fails
 * at the step that caused it.
 */
package tech.prirelix.global.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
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
 * A customer who is no US person adds another tax country: the list's add row opens the country
 * search, the picked country asks for its tax number (its explanation opens and closes); the typed
 * number is listed, and continuing stores it at the stand-in before the public function question.
 */
@RunWith(AppTestRunner::class)
class OnboardingTaxNumberTest {

    companion object {
        /**
         * Set by startBackend before any test runs and shared by every test of the class.
         */
        lateinit var backend: BackendServer

        @JvmStatic @BeforeClass fun startBackend() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun otherTaxCountryWithItsNumberIsStored() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            // The stages stop at the address step, so after the passcode the app resumes at the US
            // person question.
            customer.stages.retainAll(setOf(Stages.LEAD_CREATED, Stages.LEAD_INITIALIZED, Stages.PROSPECT_CREATED,
                Stages.PROSPECT_NAME_CREATED, Stages.PROSPECT_VERIFICATION_STARTED, Stages.PROSPECT_IDV_COMPLETED,
                Stages.PROSPECT_ADDRESS_DETAILS_ADDED))
            customer.dateOfBirth = "1990-04-12"
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        // tvSubtitle answers no to the US person question and opens the tax country list.
        click(activity, activity.findViewById(R.id.tvSubtitle), R.id.calraTorCountryFragment)
        val list = activity.findViewById<ViewGroup>(R.id.taxResidentVg)
        // The add row is the last child of taxResidentVg. With childCount 0, getChildAt(-1) gives
        // null and the click fails.
        click(activity, list.getChildAt(list.childCount - 1), R.id.countrySearchFragment)
        // Takes the first country row; the record check below looks that country up as "AT".
        click(activity, activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0), R.id.renbeTorFragment)

        // hintTv opens the tax number explanation, and the toolbar's first ImageButton must close
        // it back to renbeTorFragment.
        click(activity, activity.findViewById(R.id.hintTv), R.id.tinExplanationFragment)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        click(activity, (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }, R.id.renbeTorFragment)

        activity.findViewById<EditText>(R.id.tinInput).setText("ATU1234567")
        AppHost.settle(activity)
        // The lower button (skipButton in the binding) hands the typed number back to the list.
        click(activity, activity.findViewById(R.id.skipButton), R.id.calraTorCountryFragment)
        println("TIN listed: " + AppHost.visibleTexts(activity))
        // actionButton continues from the list; this is what stores the residencies before
        // publicFunctionFragment opens.
        click(activity, activity.findViewById(R.id.actionButton), R.id.publicFunctionFragment)
        synchronized(backend.state()) {
            println("TIN stored " + customer.taxResidencies)
            // first throws NoSuchElementException if no stored residency has country "AT"; only
            // its value is checked.
            val at = customer.taxResidencies!!.map { it.asJsonObject }.first { it.get("country").asString == "AT" }
            assertEquals("ATU1234567", at.get("value").asString)
        }
    }

    /**
     * Clicks, settles, then asserts the current destination, with describeDestination as the
     * failure message.
     */
    private fun click(activity: MainActivity, view: View, expected: Int) {
        view.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), expected, AppHost.currentDestination(activity)!!.id)
    }
}
