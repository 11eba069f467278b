package tech.prirelix.global.onboarding

import android.view.View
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
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A customer who passed the identity check but gave no address yet opens the app: after the
 * passcode the splash's stage opens "about you"; its continue button opens the address search,
 * where a typed street with no match lists nothing and a known one lists it; the picked address
 * opens the edit screen with its fields, and its submit stores the address at the stand-in.
 */
@RunWith(AppTestRunner::class)
class OnboardingAddressTest {

    companion object {
        lateinit var backend: BackendServer

        @JvmStatic @BeforeClass fun startBackend() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun addressFoundBySearchIsStored() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            customer.stages.retainAll(setOf(Stages.LEAD_CREATED, Stages.LEAD_INITIALIZED, Stages.PROSPECT_CREATED,
                Stages.PROSPECT_NAME_CREATED, Stages.PROSPECT_VERIFICATION_STARTED, Stages.PROSPECT_IDV_COMPLETED))
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        println("ADDR at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.aboutYouFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<View>(R.id.continueBtn).performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.addressFragment, AppHost.currentDestination(activity)!!.id)
        val list = activity.findViewById<RecyclerView>(R.id.placesRv)

        activity.findViewById<EditText>(R.id.searchInput).setText("nowhere lane")
        AppHost.settle(activity)
        println("ADDR no match: " + list.adapter?.itemCount + " " + AppHost.visibleTexts(activity))
        assertEquals(0, list.adapter!!.itemCount)

        activity.findViewById<EditText>(R.id.searchInput).setText("baker street")
        AppHost.settle(activity)
        println("ADDR match: " + list.adapter?.itemCount + " " + AppHost.visibleTexts(activity))
        assertEquals(1, list.adapter!!.itemCount)

        list.getChildAt(0).performClick()
        AppHost.settle(activity)
        println("ADDR edit at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        activity.findViewById<View>(R.id.submitButton).performClick()
        AppHost.settle(activity)
        println("ADDR after submit at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        synchronized(backend.state()) {
            println("ADDR stored " + customer.address + " stages " + customer.stages)
            assertEquals("London", customer.address!!.get("city").asString)
        }
    }
}
