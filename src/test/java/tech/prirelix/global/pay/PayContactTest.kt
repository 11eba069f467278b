/*
 * Runs three app journeys against one BackendServer per class, and each one signs in with the
 * returning user's passcode and opens the contacts list through closeButton and footerDivider. The
 * first test finds a seeded customer by phone number, pays 15 GBP and checks both balances. The
 * second pulls the list down and checks that the spinner stops. The third reaches
 * payContactSubmitFragment for a payee with empty names. PhoneBook, defined here and also
 * registered by the other pay tests, answers contacts queries with one contact. The helpers search
 * a showing dialog before the activity and settle after every tap.
 */
package tech.prirelix.global.pay

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import backend.Stages
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A customer with £100 opens the contacts from the menu of the home avatar, goes to pay by phone number, looks
 * up a number no customer has (nobody found), then another customer's number, and pays that
 * customer £15 with the passcode: the money moves between the two customers in the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class PayContactTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /** The view in the shown dialog, if one is up, else in the activity. */
    private fun view(activity: MainActivity, id: Int): View {
        val dialog = ShadowDialog.getLatestDialog()
        // A dialog that lacks the id yields null, so the lookup falls back to the activity. The !!
        // fails the test when neither has the view.
        return (if (dialog != null && dialog.isShowing) dialog.findViewById<View>(id) else null) ?: activity.findViewById(id)!!
    }

    private fun click(activity: MainActivity, id: Int) {
        view(activity, id).performClick()
        AppHost.settle(activity)
    }

    /**
     * Returns v itself if it is an EditText, otherwise the first EditText found depth first among
     * its children, otherwise null. This way the search works whether phoneInput is a text box or
     * wraps one.
     */
    private fun editIn(v: View): EditText? = if (v is EditText) v
        else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { editIn(v.getChildAt(it)) } else null

    /**
     * Types the number and settles so the field's listeners run, then taps nextButton to look the
     * number up.
     */
    private fun search(activity: MainActivity, number: String) {
        editIn(view(activity, R.id.phoneInput))!!.setText(number)
        AppHost.settle(activity)
        click(activity, R.id.nextButton)
    }

    @Test
    fun paysAnotherCustomerByPhoneNumber() {
        val me = ReturningUser.create(backend)
        // The synchronized block returns the value of apply, which is the new customer, so payee
        // refers to the seeded account whose balance is checked at the end.
        val payee = synchronized(backend.state()) {
            backend.state().deposit(me, "GBP", BigDecimal("100"))
            backend.state().newCustomer().apply {
                firstName = "Bob"; lastName = "Stone"; phoneCountryCode = "+44"; shortenPhoneNumber = "7700900777"
                phoneVerified = true; stages.add(Stages.CUSTOMER_CREATED)
            }
        }
        // The phone's contacts hold the payee; the app may read them.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.footerDivider)
        assertEquals(AppHost.describeDestination(activity), R.id.paymentListFragment, AppHost.currentDestination(activity)!!.id)
        // The seeded name must be visible before the test goes on. The full text list is the
        // failure message.
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains("Bob Stone"))
        // The recent-contacts row opens with its pay tile: payment by phone number.
        val recent = activity.findViewById<RecyclerView>(R.id.contactsRv)!!.getChildAt(0) as RecyclerView
        recent.getChildAt(0).performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.quaviViaFragment, AppHost.currentDestination(activity)!!.id)

        // First a number no seeded customer has, which must not bring up the name. Then the
        // payee's full number, which must bring it up.
        search(activity, "447700900000")
        assertFalse(AppHost.visibleTexts(activity).contains("Bob Stone"))
        search(activity, "447700900777")
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains("Bob Stone"))

        // flagImage and then emailView take the found customer to payContactFragment.
        click(activity, R.id.flagImage)
        click(activity, R.id.emailView)
        assertEquals(AppHost.describeDestination(activity), R.id.payContactFragment, AppHost.currentDestination(activity)!!.id)
        (view(activity, R.id.amountEt) as EditText).setText("15")
        AppHost.settle(activity)
        // Two confirm taps and the passcode complete the payment of 15.
        click(activity, R.id.confirmButton)
        click(activity, R.id.confirmButton)
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)

        synchronized(backend.state()) {
            // 100 deposited minus 15 paid leaves 85, and the payee, given no deposit, now holds
            // 15. Both reads use compareTo so scale is ignored, and first{} throws if either
            // customer has no GBP account.
            assertEquals(0, BigDecimal("85").compareTo(me.accounts.first { it.get("currencyCode").asString == "GBP" }.get("balance").asBigDecimal))
            assertEquals(0, BigDecimal("15").compareTo(payee.accounts.first { it.get("currencyCode").asString == "GBP" }.get("balance").asBigDecimal))
        }
    }

    /** Pulled down, the contact list syncs the contacts again and its spinner stops when done. */
    @Test
    fun pullToRefreshEnds() {
        ReturningUser.create(backend)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.footerDivider)
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!
        // Sends down at y 10, moves to 40 and 600, then up at 600, all at the view's horizontal
        // centre. This is a downward drag of 590 pixels, with event time and meta state zero.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f))
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, swipe.width / 2f, y, 0))
        // The pull shows the spinner; the listener is called at the end of a view animation Robolectric does not draw.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppHost.settle(activity)
        // Once settled, the sync must have ended and cleared isRefreshing.
        assertFalse(swipe.isRefreshing)
    }

    /** A customer who has not given a name yet (empty name): the pay screens open with an empty avatar letter. */
    @Test
    fun opensPaymentToCustomerWithoutName() {
        val me = ReturningUser.create(backend)
        synchronized(backend.state()) {
            backend.state().deposit(me, "GBP", BigDecimal("100"))
            backend.state().newCustomer().apply {
                // Both names are empty, and this number is not the one PhoneBook lists, so the
                // customer is reached only through the search.
                firstName = ""; lastName = ""; phoneCountryCode = "+44"; shortenPhoneNumber = "7700900888"
                phoneVerified = true; stages.add(Stages.CUSTOMER_CREATED)
            }
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.footerDivider)
        val recent = activity.findViewById<RecyclerView>(R.id.contactsRv)!!.getChildAt(0) as RecyclerView
        recent.getChildAt(0).performClick()
        AppHost.settle(activity)
        search(activity, "447700900888")

        click(activity, R.id.flagImage)
        click(activity, R.id.emailView)
        assertEquals(AppHost.describeDestination(activity), R.id.payContactFragment, AppHost.currentDestination(activity)!!.id)
        (view(activity, R.id.amountEt) as EditText).setText("15")
        AppHost.settle(activity)
        // Here a single confirm tap must reach payContactSubmitFragment with its confirmButton
        // shown. The test stops before any passcode, so no money moves.
        click(activity, R.id.confirmButton)
        assertEquals(AppHost.describeDestination(activity), R.id.payContactSubmitFragment, AppHost.currentDestination(activity)!!.id)
        assertTrue(AppHost.visibleTexts(activity).toString(), view(activity, R.id.confirmButton).isShown)
    }
}

/** The phone's contacts app (a device host under Robolectric): one contact, the payee, with one number. */
class PhoneBook : ContentProvider() {
    /**
     * Returning true marks the provider as ready to serve queries.
     */
    override fun onCreate() = true

    /**
     * Picks the cursor by URI prefix. Any URI under Phone.CONTENT_URI gets one row with a single
     * number column, and every other URI gets the one contact row. Projection, selection,
     * arguments and order are ignored, so each phone query returns the same number whichever
     * contact it names.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf("+447700900777")) }
        } else {
            // The row gives id 1, the display name, no thumbnail and HAS_PHONE_NUMBER set to 1.
            MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI, ContactsContract.Contacts.HAS_PHONE_NUMBER))
                .apply { addRow(arrayOf<Any?>("1", "Bob Stone", null, 1)) }
        }

    /**
     * Writes change nothing: insert returns null, and delete and update report zero rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
