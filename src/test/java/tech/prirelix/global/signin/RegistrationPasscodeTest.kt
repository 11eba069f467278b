/*
 * Drives sign-up from residence to the biometrics offer through the real screens. It clicks views
 * or sets their text directly and calls AppHost.settle after each action, before the next lookup
 * or assertion. One BackendServer is shared by the class. The test reads the SMS code the server
 * issued from its state, and at the end looks the new customer up there by the e-mail it typed.
 * Screens are identified by their navigation destination id, and AppHost.describeDestination
 * serves as the failure message.
 */
package tech.prirelix.global.signin

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Stages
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
 * Sign-up after the phone step: the number typed into the phone field gets an SMS code; a wrong
 * code is refused on the code screen, the right one leads to creating the passcode, which is typed
 * twice; the backend then holds the verified phone and the passcode, and the biometrics offer shows.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class RegistrationPasscodeTest {

    /**
     * The server is created once for all tests of the class in startBackend and shut down in
     * stopBackend after them.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }

        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun phoneCodeThenPasscodeTwiceReachBiometrics() {
        val activity = AppHost.start()
        click(activity, R.id.countryNationalityAtv)
        // This takes whichever country row is laid out first in the list. With an empty list,
        // getChildAt returns null and the click throws.
        activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        AppHost.settle(activity)
        click(activity, R.id.saveButton)
        activity.findViewById<EditText>(R.id.emailEt).setText("lea@example.org")
        // The three boxes are ticked through isChecked rather than clicked, and submitting right
        // after is expected to reach the phone screen.
        listOf(R.id.firstCheckBox, R.id.secondCheckBox, R.id.thirdCheckBox).forEach { activity.findViewById<CheckBox>(it).isChecked = true }
        click(activity, R.id.submitButton)
        assertEquals(R.id.authPhoneFragment, AppHost.currentDestination(activity)!!.id)

        val phoneField = (activity.findViewById<View>(R.id.phoneInput) as ViewGroup).let { findEditText(it)!! }
        // The digits are entered with the country prefix but no plus sign. The code is later read
        // for "+447400123456", which is the same digits with a leading plus.
        phoneField.setText("447400123456")
        AppHost.settle(activity)
        click(activity, R.id.submitButton)
        assertEquals(AppHost.describeDestination(activity), R.id.authSmsFragment, AppHost.currentDestination(activity)!!.id)

        // Only the PIN text is set and no button is pressed. The wrong six digits must therefore
        // be refused by the screen on its own, leaving it on the SMS destination with the error
        // text.
        type(activity, "000000")
        assertEquals(R.id.authSmsFragment, AppHost.currentDestination(activity)!!.id)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains("The code is not correct"))
        type(activity, backend.state().lastOtpCode("+447400123456"))
        assertEquals(AppHost.describeDestination(activity), R.id.authPassCodeFragment, AppHost.currentDestination(activity)!!.id)

        type(activity, "3692")
        assertEquals(AppHost.describeDestination(activity), R.id.confirmPassCodeFragment, AppHost.currentDestination(activity)!!.id)
        type(activity, "3692")
        assertEquals(AppHost.describeDestination(activity), R.id.authBiometricFragment, AppHost.currentDestination(activity)!!.id)

        val customer = backend.state().customerByEmail("lea@example.org")
        assertTrue(customer.phoneVerified)
        assertNotNull(customer.passcodeHash)
        assertTrue(customer.stages.toString(), customer.stages.contains(Stages.PROSPECT_CREATED))
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppHost.settle(activity)
    }

    private fun type(activity: MainActivity, text: String) {
        activity.findViewById<EditText>(R.id.pinView).setText(text)
        AppHost.settle(activity)
    }

    /**
     * Searches depth-first in child order and returns the first EditText under the group at any
     * depth, or null when there is none.
     */
    private fun findEditText(group: ViewGroup): EditText? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is EditText) return child
            if (child is ViewGroup) findEditText(child)?.let { return it }
        }
        return null
    }
}
