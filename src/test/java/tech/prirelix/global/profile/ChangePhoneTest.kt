/*
 * Walks through a phone number change. After signing in and opening the profile's phoneRow, the
 * test enters the passcode, then on changePhoneEmailOtpFragment a wrong code, which keeps the
 * screen and empties pinView, and then the code the backend sent for the current phone. It types a
 * new number on changePhoneNumberFragment and confirms, and the code sent to the new number
 * finishes the change. The stored short number is checked to be unchanged before that last code
 * and replaced after it. type() writes into pinView, and editText() finds the text box inside
 * phoneInput.
 */
package tech.prirelix.global.profile

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.BackendServer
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
 * From the profile, the customer changes the phone number: passcode, the code sent to the current
 * phone (a wrong one first), the new number, the code sent to it; the backend then keeps the new
 * number.
 */
@RunWith(AppTestRunner::class)
class ChangePhoneTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    private fun type(activity: MainActivity, text: String) {
        activity.findViewById<EditText>(R.id.pinView)!!.setText(text)
        AppHost.settle(activity)
    }

    /**
     * Returns v when it is an EditText, otherwise the first EditText among its children searched
     * depth first, otherwise null. A plain view or an empty group gives null.
     */
    private fun editText(v: View): EditText? =
        v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    @Test
    fun newNumberIsKeptAfterItsCode() {
        val customer = ReturningUser.create(backend)
        val activity = AppHost.start()
        type(activity, ReturningUser.PASSCODE)
        click(activity, R.id.avatarIv)
        click(activity, R.id.firstIcon)
        click(activity, R.id.phoneRow)
        assertEquals(AppHost.describeDestination(activity), R.id.passcodeFragment, AppHost.currentDestination(activity)!!.id)
        type(activity, ReturningUser.PASSCODE)
        // The passcode must lead to changePhoneEmailOtpFragment.
        assertEquals(AppHost.describeDestination(activity), R.id.changePhoneEmailOtpFragment, AppHost.currentDestination(activity)!!.id)

        type(activity, "000000")
        assertEquals(R.id.changePhoneEmailOtpFragment, AppHost.currentDestination(activity)!!.id)
        assertEquals("", activity.findViewById<EditText>(R.id.pinView)!!.text.toString())
        // The first code is looked up by the current phone number.
        type(activity, backend.state().lastOtpCode(customer.phoneNumber()))
        assertEquals(AppHost.describeDestination(activity), R.id.changePhoneNumberFragment, AppHost.currentDestination(activity)!!.id)

        // The number is typed as country code and short number with no plus sign. Below, its code
        // is looked up with the plus sign, and the stored value is the short number without the
        // country code.
        editText(activity.findViewById(R.id.phoneInput))!!.setText("447700900999")
        AppHost.settle(activity)
        click(activity, R.id.confirmButton)
        assertEquals(AppHost.describeDestination(activity), R.id.changePhoneOtpFragment, AppHost.currentDestination(activity)!!.id)
        // Until the new number's code is entered, the stored number is still ReturningUser.PHONE.
        assertEquals(ReturningUser.PHONE, customer.shortenPhoneNumber)
        type(activity, backend.state().lastOtpCode("+447700900999"))

        assertEquals(AppHost.describeDestination(activity), R.id.changePhoneNumberStatusFragment, AppHost.currentDestination(activity)!!.id)
        assertEquals("7700900999", customer.shortenPhoneNumber)
    }
}
