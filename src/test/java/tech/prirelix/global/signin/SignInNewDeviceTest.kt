/*
 * Walks an existing customer through sign-in on a fresh installation. The customer is written
 * straight into the BackendServer state with an old installation id and passcode hash. The test
 * then clicks through residence, e-mail, the e-mail-exists choice, the SMS code and the passcode
 * twice. Views are found either by id or through shown, and every click goes through click, so
 * AppHost.settle runs before the next lookup. step only prints the destination and the visible
 * texts and asserts nothing.
 */
package tech.prirelix.global.signin

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.Stages
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R

/**
 * A customer of the bank installs the app on a new phone: residence, then the e-mail that is
 * already registered leads to sign-in; the SMS code (a wrong one first is refused) and a new
 * passcode twice bind this installation to the customer, whose home then opens (on the card-terms notice).
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SignInNewDeviceTest {

    /** Started before the application is made, so the graph it builds talks to the stand-in. */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.startForApp(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.shutdown()
        }
    }

    @Test
    fun registeredEmailSignsInWithSmsCodeAndNewPasscode() {
        // The customer is built while holding the state object's monitor, the same lock taken
        // around every later read of the backend state here. The GBP deposit gives the account a
        // balance.
        val customer = synchronized(backend.state()) {
            backend.state().newCustomer().apply {
                email = "sam.rivers@example.com"; emailVerified = true
                phoneCountryCode = "+44"; shortenPhoneNumber = "7700900789"; phoneVerified = true
                passcodeHash = "old-device-hash"; installationId = "old-device"
                firstName = "Sam"; lastName = "Rivers"; residenceCountry = "GB"; stages.add(Stages.CUSTOMER_CREATED)
            }.also { backend.state().deposit(it, "GBP", BigDecimal("42.00")) }
        }
        val activity = AppHost.start()
        step(activity, "start")
        click(activity, activity.findViewById(R.id.countryNationalityAtv))
        step(activity, "country search")
        // Clicks the clickable row that encloses the first visible text containing "Austria".
        click(activity, rowShowing(activity.window.decorView, "Austria")!!)
        click(activity, activity.findViewById(R.id.saveButton))
        step(activity, "after residence")

        activity.findViewById<EditText>(R.id.emailEt).setText(customer.email)
        listOf(R.id.firstCheckBox, R.id.secondCheckBox, R.id.thirdCheckBox).forEach {
            // Only unticked boxes are clicked, because a click would untick a ticked one. A box
            // missing from the layout is skipped by the null-safe chain.
            activity.findViewById<CheckBox?>(it)?.takeIf { box -> !box.isChecked }?.performClick()
        }
        click(activity, activity.findViewById(R.id.submitButton))
        assertEquals(AppHost.describeDestination(activity), R.id.authEmailExistsFragment, AppHost.currentDestination(activity)!!.id)

        click(activity, activity.findViewById(R.id.secondRadioBtn))
        click(activity, activity.findViewById(R.id.actionButton))
        step(activity, "after email exists")
        // An intermediate screen may come first. Its first visible Button, in depth-first order,
        // is pressed to reach the OTP screen.
        if (AppHost.currentDestination(activity)!!.id == R.id.authSMSRebindSentFragment) {
            click(activity, shown(activity.window.decorView) { it is android.widget.Button }!!)
        }
        assertEquals(AppHost.describeDestination(activity), R.id.authRebindPhoneOtpFragment, AppHost.currentDestination(activity)!!.id)

        typePin(activity, "000000")
        step(activity, "wrong sms code")
        assertEquals(R.id.authRebindPhoneOtpFragment, AppHost.currentDestination(activity)!!.id)
        // The key is phoneCountryCode plus shortenPhoneNumber: "+44" + "7700900789".
        typePin(activity, backend.state().lastOtpCode("+447700900789"))
        assertEquals(AppHost.describeDestination(activity), R.id.authPasscodeRebindFragment, AppHost.currentDestination(activity)!!.id)
        typePin(activity, "3692")
        assertEquals(AppHost.describeDestination(activity), R.id.authRebindConfirmFragment, AppHost.currentDestination(activity)!!.id)
        typePin(activity, "3692")
        step(activity, "signed in")
        // Both stored fields must have changed. If only the hash were new, the or-expression would
        // still be true and the assertion would fail. The check reads the object built above, not
        // a fresh lookup.
        assertEquals(false, customer.installationId == "old-device" || customer.passcodeHash == "old-device-hash")
        // Home opens and, from the backend, raises the customer's card-terms notice not yet agreed to.
        assertEquals(AppHost.describeDestination(activity), R.id.zalleLixFragment, AppHost.currentDestination(activity)!!.id)
    }

    private fun step(activity: MainActivity, name: String) =
        println("SIGNIN $name at ${AppHost.describeDestination(activity)}: ${AppHost.visibleTexts(activity)}")

    private fun click(activity: MainActivity, view: View) {
        view.performClick()
        AppHost.settle(activity)
    }

    /** Types into the shown PIN field (the submit button, where the screen has one, is pressed too). */
    private fun typePin(activity: MainActivity, text: String) {
        (shown(activity.window.decorView) { it.id == R.id.pinView } as EditText).setText(text)
        AppHost.settle(activity)
        // The submit button is pressed only when a visible, enabled one exists. This lets screens
        // that act on a full PIN alone pass through the same helper.
        shown(activity.window.decorView) { it.id == R.id.submitButton && it.isEnabled }?.let { click(activity, it) }
    }

    private fun rowShowing(root: View, text: String): View? =
        shown(root) { it is TextView && it.text.toString().contains(text) }?.let { view ->
            var row: View = view
            // Climbs from the matching text to its nearest clickable ancestor. It stops at the
            // root, whose parent is not a View, and returns that root if nothing on the way is
            // clickable.
            while (!row.isClickable && row.parent is View) row = row.parent as View
            row
        }

    /**
     * Searches pre-order, depth-first. A view that is not shown prunes its whole subtree, and the
     * first visible match wins.
     */
    private fun shown(view: View, match: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (match(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) shown(view.getChildAt(i), match)?.let { return it }
        }
        return null
    }
}
