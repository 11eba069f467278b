/*
 * Seeds the backend with a customer who already owns the e-mail and has a verified phone under
 * another installation. It then drives sign-up on this device to the e-mail-exists screen, takes
 * the other-e-mail choice, and submits on the rebind screen. Success is read from two places: the
 * navigation destination, and the backend's last OTP code for the seeded phone number.
 */
package tech.prirelix.global.signin

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R

/**
 * Sign-in on a new device through the "other e-mail" choice of the e-mail-exists screen: the
 * e-mail typed on the rebind screen (once malformed, which the screen refuses) is sent to the
 * backend, which texts a code to that customer's phone; the SMS code screen follows.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class EmailRebindTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }

        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun typedEmailOfCustomerLeadsToSmsCode() {
        // The record is filled in while the state object is locked, so other code that
        // synchronizes on that object cannot see it half-filled.
        synchronized(backend.state()) {
            backend.state().newCustomer().apply {
                email = "mia.stone@example.com"; emailVerified = true
                phoneCountryCode = "+44"; shortenPhoneNumber = "7700900321"; phoneVerified = true
                passcodeHash = "old-device-hash"; installationId = "old-device"
            }
        }
        val activity = AppHost.start()
        click(activity, activity.findViewById(R.id.countryNationalityAtv))
        // The first row of the country list is picked, whichever country it is; nothing later
        // depends on which one.
        click(activity, activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))
        click(activity, activity.findViewById(R.id.saveButton))
        activity.findViewById<EditText>(R.id.emailEt).setText("mia.stone@example.com")
        listOf(R.id.firstCheckBox, R.id.secondCheckBox, R.id.thirdCheckBox).forEach { activity.findViewById<CheckBox>(it).isChecked = true }
        click(activity, activity.findViewById(R.id.submitButton))
        assertEquals(AppHost.describeDestination(activity), R.id.authEmailExistsFragment, AppHost.currentDestination(activity)!!.id)

        click(activity, activity.findViewById(R.id.firstRadioBtn))
        click(activity, activity.findViewById(R.id.actionButton))
        assertEquals(AppHost.describeDestination(activity), R.id.emailRebindFragment, AppHost.currentDestination(activity)!!.id)

        submit(activity, "mia.stone@")
        assertEquals(R.id.emailRebindFragment, AppHost.currentDestination(activity)!!.id)
        assertEquals(activity.getString(R.string.auth_error_incorrectEmail),
            activity.findViewById<TextInputLayout>(R.id.emailLayout).error?.toString())

        // This differs from the stored e-mail in case and by a trailing space. The backend still
        // finds the customer and texts the code, so along the way the address is matched without
        // regard to case and the space.
        submit(activity, "Mia.Stone@example.com ")
        assertEquals(AppHost.describeDestination(activity), R.id.authRebindPhoneOtpFragment, AppHost.currentDestination(activity)!!.id)
        // The number looked up is the seeded country code followed by the short number.
        assertNotNull(backend.state().lastOtpCode("+447700900321"))
    }

    /**
     * The text is set and the app settled before the button is checked, so that any update the
     * typed text makes to the button has already run. A disabled button fails the test rather than
     * being clicked without effect.
     */
    private fun submit(activity: MainActivity, email: String) {
        activity.findViewById<EditText>(R.id.emailEditText).setText(email)
        AppHost.settle(activity)
        val button = activity.findViewById<View>(R.id.submitButton)
        assertTrue("submit is disabled", button.isEnabled)
        click(activity, button)
    }

    private fun click(activity: MainActivity, view: View) {
        view.performClick()
        AppHost.settle(activity)
    }
}
