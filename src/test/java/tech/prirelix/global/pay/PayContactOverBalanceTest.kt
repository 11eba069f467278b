/*
 * Drives one payment attempt through the whole app against a BackendServer that is started before
 * the class's tests and shut down after them. The test seeds a returning user holding 20 GBP and a
 * second verified customer, grants the contacts permission and installs PhoneBook, then goes from
 * the passcode through the contacts list and the contact's dialog to the pay screen. The view and
 * click helpers look in a showing dialog before the activity, so the same ids work in both. Each
 * tap is followed by AppHost.settle, so the next lookup sees the screen it led to. At the end the
 * test reads the ResultDialogFragment's model and the backend balance.
 */
package tech.prirelix.global.pay

import android.Manifest
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog.ui.ResultDialogFragment
import tech.prirelix.global.presentation.dialog.generic.DialogModel
import backend.BackendServer
import backend.Stages
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import java.math.BigDecimal

/**
 * A customer with £20 opens a contact who is a customer from the contacts list (its details),
 * goes to pay and asks to send £50: the payment is refused for want of funds and no money moves.
 */
@RunWith(AppTestRunner::class)
class PayContactOverBalanceTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun view(activity: MainActivity, id: Int): View {
        val dialog = ShadowDialog.getLatestDialog()
        // If no dialog is showing, or the dialog has no such id, the lookup falls back to the
        // activity. The final !! fails the test when neither holds the view.
        return (if (dialog != null && dialog.isShowing) dialog.findViewById<View>(id) else null) ?: activity.findViewById(id)!!
    }

    private fun click(activity: MainActivity, id: Int) {
        view(activity, id).performClick()
        AppHost.settle(activity)
    }

    /**
     * Gathers the text of every TextView under v, depth first, while other leaf views add nothing.
     * This lets a row be matched by its label whatever its layout.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    @Test
    fun refusesToPayMoreThanTheBalance() {
        val me = ReturningUser.create(backend)
        // The seeding and the final balance read both synchronize on the same backend.state()
        // object.
        synchronized(backend.state()) {
            backend.state().deposit(me, "GBP", BigDecimal("20"))
            backend.state().newCustomer().apply {
                // The country code and the short number together form the one phone number that
                // PhoneBook returns, so this customer matches the phone's only contact.
                firstName = "Bob"; lastName = "Stone"; phoneCountryCode = "+44"; shortenPhoneNumber = "7700900777"
                phoneVerified = true; stages.add(Stages.CUSTOMER_CREATED)
            }
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registers PhoneBook under the contacts authority, so every contacts query the app makes
        // is answered by its single row.
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        // The closeButton tap and then the footerDivider tap must land on paymentListFragment. The
        // assert checks this and uses describeDestination as its failure message.
        click(activity, R.id.closeButton)
        click(activity, R.id.footerDivider)
        assertEquals(AppHost.describeDestination(activity), R.id.paymentListFragment, AppHost.currentDestination(activity)!!.id)

        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.contactsRv)!!
        // Takes the first laid-out row that has a firstImage and shows the seeded name. first{}
        // throws if no such row is on screen.
        val bob = (0 until list.childCount).map(list::getChildAt).first { it.findViewById<View>(R.id.firstImage) != null && "Bob Stone" in texts(it) }
        bob.findViewById<View>(R.id.firstImage)!!.performClick()
        AppHost.settle(activity)
        // Tapping the image must leave a dialog showing. The dialog's texts serve as the failure
        // message.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).toString(), ShadowDialog.getLatestDialog().isShowing)
        // view() finds emailView in that dialog first, and the tap must lead to
        // payContactFragment.
        click(activity, R.id.emailView)
        assertEquals(AppHost.describeDestination(activity), R.id.payContactFragment, AppHost.currentDestination(activity)!!.id)
        (view(activity, R.id.amountEt) as EditText).setText("50")
        AppHost.settle(activity)
        // confirmButton is tapped twice, the second time on whatever screen or dialog the first
        // tap brought up. The passcode typed next authorises the send.
        click(activity, R.id.confirmButton)
        click(activity, R.id.confirmButton)
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)

        // Fragments can nest, so all() walks each manager and then every child manager. single()
        // fails unless exactly one ResultDialogFragment exists anywhere.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val result = all(activity.supportFragmentManager).filterIsInstance<ResultDialogFragment>().single()
        assertEquals(activity.getString(R.string.payment_label_insufficientFunds),
            result.requireArguments().getParcelable<DialogModel>("resultModel")!!.title)
        synchronized(backend.state()) {
            // compareTo is used because BigDecimal's equals also compares scale, so 20 and 20.00
            // differ under equals, while compareTo gives 0. A balance still at 20 proves no money
            // left.
            assertEquals(0, BigDecimal("20").compareTo(me.accounts.first { it.get("currencyCode").asString == "GBP" }.get("balance").asBigDecimal))
        }
    }
}
