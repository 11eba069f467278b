package tech.prirelix.global.onboarding

import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.google.gson.JsonParser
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
 * A customer who gave the home address but no tax details opens the app: after the passcode the
 * splash's stage opens the US person question; "yes" opens the social security number, which the
 * stand-in refuses in a wrong form (the screen stays) and stores when right, and the tax
 * residence countries follow.
 */
@RunWith(AppTestRunner::class)
class OnboardingTaxTest {

    companion object {
        lateinit var backend: BackendServer

        @JvmStatic @BeforeClass fun startBackend() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun usPersonSocialSecurityNumberIsStored() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            customer.stages.retainAll(setOf(Stages.LEAD_CREATED, Stages.LEAD_INITIALIZED, Stages.PROSPECT_CREATED,
                Stages.PROSPECT_NAME_CREATED, Stages.PROSPECT_VERIFICATION_STARTED, Stages.PROSPECT_IDV_COMPLETED,
                Stages.PROSPECT_ADDRESS_DETAILS_ADDED))
            // The stand-in's record of the steps before: the address and the birth date.
            customer.address = JsonParser.parseString(
                """{"country":"GB","city":"London","postCode":"NW1 6XE","addressLine1":"221B Baker Street"}""").asJsonObject
            customer.dateOfBirth = "1990-04-12"
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.usPersonFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<View>(R.id.tv_description).performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.usSocialSecurityNumberFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<EditText>(R.id.ssnInput).setText("12-34")
        activity.findViewById<View>(R.id.button).performClick()
        AppHost.settle(activity)
        println("TAX wrong SSN at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.usSocialSecurityNumberFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<EditText>(R.id.ssnInput).setText("123456789")
        activity.findViewById<View>(R.id.button).performClick()
        AppHost.settle(activity)
        println("TAX at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.calraTorCountryFragment, AppHost.currentDestination(activity)!!.id)
        synchronized(backend.state()) {
            println("TAX stored " + customer.taxResidencies)
            val us = customer.taxResidencies!!.map { it.asJsonObject }.first { it.get("country").asString == "US" }
            assertEquals("123456789", us.get("value").asString)
        }
    }
}
