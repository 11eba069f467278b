/*
 * Walks through an e-mail change. After signing in and opening the profile's emailRow, the test
 * enters the passcode on passcodeFragment, then the code the backend sent to the phone on
 * changeEmailPhoneOtpFragment. It types a new address on changeEmailFragment, and on
 * zalneBexFragment enters a wrong code and then the code the backend sent to the new address.
 * type() writes into pinView, the field that each of these code screens uses. The stored e-mail is
 * checked to be unchanged after the wrong code and replaced after the right one.
 */
package tech.prirelix.global.profile

import android.view.View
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
 * From the profile, the customer changes the e-mail address: passcode, the code sent to the phone,
 * the new address, the code sent to it (a wrong one first); the backend then keeps the new address.
 */
@RunWith(AppTestRunner::class)
class ChangeEmailTest {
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

    @Test
    fun newEmailIsKeptAfterItsCode() {
        val customer = ReturningUser.create(backend)
        val activity = AppHost.start()
        type(activity, ReturningUser.PASSCODE)
        click(activity, R.id.avatarIv)
        click(activity, R.id.firstIcon)
        click(activity, R.id.emailRow)
        // emailRow leads to the passcode check first.
        assertEquals(AppHost.describeDestination(activity), R.id.passcodeFragment, AppHost.currentDestination(activity)!!.id)
        type(activity, ReturningUser.PASSCODE)
        assertEquals(AppHost.describeDestination(activity), R.id.changeEmailPhoneOtpFragment, AppHost.currentDestination(activity)!!.id)
        // The first code is looked up by the current phone number, and it must open
        // changeEmailFragment.
        type(activity, backend.state().lastOtpCode(customer.phoneNumber()))
        assertEquals(AppHost.describeDestination(activity), R.id.changeEmailFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<EditText>(R.id.emailInput)!!.setText("ada.new@example.com")
        AppHost.settle(activity)
        // Submitting must lead to zalneBexFragment, the step where the new address's code is
        // entered.
        click(activity, R.id.submitButton)
        assertEquals(AppHost.describeDestination(activity), R.id.zalneBexFragment, AppHost.currentDestination(activity)!!.id)
        // A refused code must keep the screen, empty pinView and leave the stored address as it
        // was.
        type(activity, "000000")
        assertEquals(R.id.zalneBexFragment, AppHost.currentDestination(activity)!!.id)
        assertEquals("", activity.findViewById<EditText>(R.id.pinView)!!.text.toString())
        assertEquals("ada.palmer@example.com", customer.email)
        // This code is looked up by the new address, not by the phone.
        type(activity, backend.state().lastOtpCode("ada.new@example.com"))

        assertEquals(AppHost.describeDestination(activity), R.id.changeEmailStatusFragment, AppHost.currentDestination(activity)!!.id)
        assertEquals("ada.new@example.com", customer.email)
    }
}
