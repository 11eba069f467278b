package tech.prirelix.global.auth

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R

/**
 * Sign-up with a residence country the bank does not serve (the stand-in stops serving Austria
 * after the app read its country list): the backend refuses it, the app offers the wait list,
 * the e-mail typed there (once malformed, which the backend refuses) is put on the backend's wait
 * list and leads to the wait-list confirmation (no customer is made of it), whose continue closes
 * the sign-up flow.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ResidenceWaitListTest {

    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }

        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun countryNotServedLeadsToWaitList() {
        val activity = AppHost.start()
        click(activity, activity.findViewById(R.id.countryNationalityAtv))
        click(activity, activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))
        synchronized(backend.state()) { backend.state().supportedResidenceCountries.remove("AT") }
        try {
            click(activity, activity.findViewById(R.id.saveButton))
        } finally {
            synchronized(backend.state()) { backend.state().supportedResidenceCountries.add(0, "AT") }
        }
        assertEquals(AppHost.describeDestination(activity), R.id.authAddResidenceFragment, AppHost.currentDestination(activity)!!.id)

        // An address the backend cannot write to is refused: the screen stays.
        activity.findViewById<EditText>(R.id.emailEditText).setText("noor@example")
        AppHost.settle(activity)
        click(activity, activity.findViewById(R.id.submitButton))
        assertEquals(AppHost.describeDestination(activity), R.id.authAddResidenceFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<EditText>(R.id.emailEditText).setText("noor@example.org")
        AppHost.settle(activity)
        click(activity, activity.findViewById(R.id.submitButton))
        assertEquals(AppHost.describeDestination(activity), R.id.residenceInWaitListFragment, AppHost.currentDestination(activity)!!.id)
        assertEquals(listOf("noor@example.org"), backend.state().residenceWaitList)
        assertNull(backend.state().customerByEmail("noor@example.org"))

        // Continue closes the sign-up flow: the start shows again.
        click(activity, activity.findViewById(R.id.button))
        assertEquals(AppHost.describeDestination(activity), R.id.authResidenceFragment, AppHost.currentDestination(activity)!!.id)
    }

    private fun click(activity: MainActivity, view: View) {
        view.performClick()
        AppHost.settle(activity)
    }
}
