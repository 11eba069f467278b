package tech.prirelix.global.auth

import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R

/**
 * Sign-up from the start: the residence screen's country fields are filled from the country search
 * (the countries the backend stand-in serves), the sign-up starts with them, and the e-mail step
 * hands on to the phone step.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class RegistrationTest {

    companion object {
        // The app builds its network client while the application is made, before @Before runs,
        // so the stand-in's address has to be set before that.
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }

        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun residenceThenEmailLeadToPhoneStep() {
        val activity = AppHost.start()
        assertEquals(R.id.authResidenceFragment, AppHost.currentDestination(activity)!!.id)
        // Each country field shows its label.
        for ((id, label) in listOf(
            R.id.countryNationalityAtv to R.string.auth_hint_nationality,
            R.id.countryOfBirthAtv to R.string.auth_hint_countryOfBirth,
            R.id.countryOtherAtv to R.string.auth_hint_otherCitizenship,
            R.id.countryResidenceAtv to R.string.auth_hint_residenceCountry,
        )) {
            assertEquals(activity.getString(label), activity.findViewById<EditText>(id).hint.toString())
        }

        activity.findViewById<EditText>(R.id.countryNationalityAtv).performClick()
        AppHost.settle(activity)
        val countries = activity.findViewById<RecyclerView>(R.id.recyclerView)
        countries.getChildAt(0).performClick()
        AppHost.settle(activity)
        assertEquals(R.id.authResidenceFragment, AppHost.currentDestination(activity)!!.id)
        assertTrue(activity.findViewById<EditText>(R.id.countryResidenceAtv).text.endsWith("Austria"))

        activity.findViewById<android.view.View>(R.id.saveButton).performClick()
        AppHost.settle(activity)
        assertEquals(R.id.authEmailFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<EditText>(R.id.emailEt).setText("ann@example.org")
        for (id in listOf(R.id.firstCheckBox, R.id.secondCheckBox, R.id.thirdCheckBox)) {
            activity.findViewById<CheckBox>(id).isChecked = true
        }
        activity.findViewById<android.view.View>(R.id.submitButton).performClick()
        AppHost.settle(activity)
        assertEquals(R.id.authPhoneFragment, AppHost.currentDestination(activity)!!.id)
    }
}
