package tech.prirelix.global.signin

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A returning customer who forgot the passcode taps "forgot passcode" on the unlock screen, proves
 * the phone with the SMS code (a wrong code first is refused), and sets a new passcode twice; the
 * backend then holds the new passcode.
 */
@RunWith(AppTestRunner::class)
class ForgotPasscodeTest {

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
    fun smsCodeThenNewPasscodeTwiceReplacesThePasscode() {
        val customer = ReturningUser.create(backend)
        val oldHash = customer.passcodeHash
        val activity = AppHost.start()
        println("FORGOT code before " + backend.state().lastOtpCode(ReturningUser.COUNTRY_CODE + ReturningUser.PHONE))
        activity.findViewById<View>(R.id.forgotPassFl).performClick()
        AppHost.settle(activity)
        println("FORGOT after click at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity) +
            " codes=" + backend.state().lastOtpCode(ReturningUser.COUNTRY_CODE + ReturningUser.PHONE))
        assertEquals(AppHost.describeDestination(activity), R.id.forgotVerifyPhoneFragment, AppHost.currentDestination(activity)!!.id)

        type(activity, "000000")
        println("FORGOT wrong code: " + AppHost.visibleTexts(activity))
        assertEquals(R.id.forgotVerifyPhoneFragment, AppHost.currentDestination(activity)!!.id)

        type(activity, backend.state().lastOtpCode(ReturningUser.COUNTRY_CODE + ReturningUser.PHONE))
        assertEquals(AppHost.describeDestination(activity), R.id.forgotCreatePassCodeFragment, AppHost.currentDestination(activity)!!.id)
        type(activity, "1470")
        assertEquals(AppHost.describeDestination(activity), R.id.forgotConfirmPassCodeFragment, AppHost.currentDestination(activity)!!.id)
        type(activity, "1470")
        println("FORGOT done at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertNotEquals(oldHash, backend.state().customerByPhone(ReturningUser.COUNTRY_CODE, ReturningUser.PHONE).passcodeHash)
    }

    /** Types into the shown PIN field of the current screen (pressing its submit button, if any). */
    private fun type(activity: MainActivity, text: String) {
        (shown(activity.window.decorView) { it.id == R.id.pinView } as EditText).setText(text)
        AppHost.settle(activity)
        shown(activity.window.decorView) { it.id == R.id.submitButton && it.isEnabled }?.let {
            it.performClick()
            AppHost.settle(activity)
        }
    }

    private fun shown(view: View, match: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (match(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) shown(view.getChildAt(i), match)?.let { return it }
        }
        return null
    }
}
