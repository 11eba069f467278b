/*
 * Walks through an address change. After signing in, the test opens the profile through avatarIv,
 * firstIcon and addressRow, then enters the passcode again to reach changeAddressOtpFragment.
 * There a wrong code keeps the screen and shows an error, and the code the backend last sent to
 * the phone moves on. A search then fills placesRv, the first result opens
 * changeAddressManuallyFragment, and after one field is filled and saved the status screen shows
 * and the customer's address carries the found postcode. type() writes into pinView on every call,
 * the field that the passcode and code screens share.
 */
package tech.prirelix.global.profile

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * From the profile, the customer changes the home address: passcode, the code sent to the phone
 * (a wrong one first), a search for the new address, its form completed; the backend then keeps it.
 */
@RunWith(AppTestRunner::class)
class ChangeAddressTest {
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
    fun foundAddressIsKeptAfterTheCode() {
        val customer = ReturningUser.create(backend)
        val activity = AppHost.start()
        type(activity, ReturningUser.PASSCODE)
        click(activity, R.id.avatarIv)
        click(activity, R.id.firstIcon)
        click(activity, R.id.addressRow)
        // Entering the passcode a second time must lead to the code screen.
        type(activity, ReturningUser.PASSCODE)
        assertEquals(AppHost.describeDestination(activity), R.id.changeAddressOtpFragment, AppHost.currentDestination(activity)!!.id)
        // This code is refused here: the screen stays, and the error text must be visible.
        type(activity, "000000")
        assertEquals(R.id.changeAddressOtpFragment, AppHost.currentDestination(activity)!!.id)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains("The code is not correct"))
        // lastOtpCode returns the code the backend last produced for this phone, so the test needs
        // no fixed value.
        type(activity, backend.state().lastOtpCode(customer.phoneNumber()))
        assertEquals(AppHost.describeDestination(activity), R.id.changeAddressFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<EditText>(R.id.searchEt)!!.setText("Baker")
        AppHost.settle(activity)
        // Taps the first laid-out result. getChildAt returns null when the search listed nothing,
        // and the tap then fails.
        activity.findViewById<RecyclerView>(R.id.placesRv)!!.getChildAt(0).performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.changeAddressManuallyFragment, AppHost.currentDestination(activity)!!.id)
        activity.findViewById<EditText>(R.id.codeInput)!!.setText("Flat 2")
        AppHost.settle(activity)
        click(activity, R.id.saveButton)

        assertEquals(AppHost.describeDestination(activity), R.id.changeAddressStatusFragment, AppHost.currentDestination(activity)!!.id)
        // No postcode was typed, so the saved value must come from the picked search result.
        assertEquals("NW1 6XE", customer.address.get("postCode").asString)
    }
}
