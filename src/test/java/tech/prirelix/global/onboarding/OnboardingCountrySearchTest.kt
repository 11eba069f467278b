/*
 * Drives a returning customer from the passcode through the address search and the address edit
 * screen into the country search, checks how the search list filters, and then reads what the
 * customer record holds. One BackendServer is started for the whole class. This test changes and
 * reads its customer record only inside synchronized(backend.state()). Each typed text or tap is
 * followed by AppHost.settle, so pending work and navigation finish before the next check reads
 * the screen.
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * On the edit screen of the home address the country row opens the country search: a query that
 * names no country lists none, a country's name lists it; the picked country comes back to the
 * address, which is stored with it at the stand-in.
 */
@RunWith(AppTestRunner::class)
class OnboardingCountrySearchTest {

    companion object {
        /**
         * Set by startBackend before any test of the class runs and shared by all of them; reading
         * it before that throws UninitializedPropertyAccessException.
         */
        lateinit var backend: BackendServer

        @JvmStatic @BeforeClass fun startBackend() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun stopBackend() { backend.shutdown() }
    }

    /**
     * Depth-first search that returns the first shown EditText under view, or null if there is
     * none. A view that is not shown cuts off its whole subtree, and children are tried in index
     * order, so the first match in layout order wins. The query field of the search screen is
     * found through this, not by an id.
     */
    private fun shownEditText(view: View): EditText? = when {
        !view.isShown -> null
        view is EditText -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownEditText(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Clicks and then settles, so the destination the click opens is current before the caller
     * asserts on it.
     */
    private fun tap(activity: MainActivity, view: View) {
        view.performClick()
        AppHost.settle(activity)
    }

    @Test
    fun pickedCountryIsStoredWithTheAddress() {
        val customer = ReturningUser.create(backend)
        // retainAll keeps only the stages up to PROSPECT_IDV_COMPLETED, so after the passcode the
        // app resumes at the address search used below.
        synchronized(backend.state()) {
            customer.stages.retainAll(setOf(Stages.LEAD_CREATED, Stages.LEAD_INITIALIZED, Stages.PROSPECT_CREATED,
                Stages.PROSPECT_NAME_CREATED, Stages.PROSPECT_VERIFICATION_STARTED, Stages.PROSPECT_IDV_COMPLETED))
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        tap(activity, activity.findViewById(R.id.continueBtn))
        activity.findViewById<EditText>(R.id.searchInput).setText("baker street")
        AppHost.settle(activity)
        // Takes the first row that placesRv has laid out. If the search listed nothing,
        // getChildAt(0) gives null and the tap fails.
        tap(activity, activity.findViewById<RecyclerView>(R.id.placesRv).getChildAt(0))

        // inputRow on the address edit screen is the country row that opens the search.
        tap(activity, activity.findViewById(R.id.inputRow))
        println("COUNTRY at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        // The first argument is the failure message: describeDestination names the screen actually
        // shown.
        assertEquals(AppHost.describeDestination(activity), R.id.countrySearchFragment, AppHost.currentDestination(activity)!!.id)
        // The !! fails the test when no EditText is shown on the search screen.
        val query = shownEditText(activity.window.decorView)!!
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // "qqq" matches no country, so the adapter must hold 0 items.
        query.setText("qqq")
        AppHost.settle(activity)
        assertEquals(0, list.adapter!!.itemCount)
        // "Germ" must narrow the list to exactly one country, whose row is tapped below.
        query.setText("Germ")
        AppHost.settle(activity)
        println("COUNTRY found: " + AppHost.visibleTexts(activity))
        assertEquals(1, list.adapter!!.itemCount)

        tap(activity, list.getChildAt(0))
        println("COUNTRY back at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        // Picking a country must pop back to the address edit screen rather than stay on the
        // search.
        assertEquals(AppHost.describeDestination(activity), R.id.editAddressFragment, AppHost.currentDestination(activity)!!.id)
        tap(activity, activity.findViewById(R.id.submitButton))
        synchronized(backend.state()) {
            println("COUNTRY stored " + customer.address)
            // The picked country must be stored in the address as the code "DE"; this is read
            // under the same lock as the setup.
            assertEquals("DE", customer.address!!.get("country").asString)
        }
    }
}
