/*
 * Drives a bill split. The test seeds a returning user with 100 GBP deposited and a 30 GBP spend,
 * plus the verified customer whose number PhoneBook lists. It then opens the spend from home,
 * reaches fenbeRenContactsFragment, picks the contact, checks that usersAmountFragment shows the
 * 30, and sends the request. Views are found either by their visible text through views and tap,
 * or through data-binding objects, and each tap is settled. The final check reads the single money
 * request held by the backend.
 */
package tech.prirelix.global.pay

import android.Manifest
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding7.ContactsScreenBinding
import app.binding7.MerchantMapper
import app.ui.binding2.ScreenDetailsBinding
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
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import java.math.BigDecimal

/**
 * A customer who paid £30 for a dinner opens it from home, splits it with a contact who is a
 * customer (the phone book's Bob: the split button shows only once he is picked), sees the bill
 * (£30) shared and asks Bob for his half: the backend stand-in holds the request of £15 to Bob.
 */
@RunWith(AppTestRunner::class)
class SplitBillTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /**
     * Lazily yields v and then each descendant, depth first, so a first{} on it stops at the first
     * match without walking the rest of the tree.
     */
    private fun views(v: View): Sequence<View> = sequenceOf(v) +
        (if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence())

    /** Taps the clickable view that shows [text]. */
    private fun tap(activity: MainActivity, text: String) {
        // Matches by substring among shown TextViews. first{} throws when no shown view holds the
        // text.
        var v: View? = views(activity.window.decorView).first { it is TextView && it.isShown && text in it.text }
        // The text can sit in a child that is not clickable, so the loop climbs to the nearest
        // clickable ancestor. The !! fails the test if no ancestor is clickable.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        AppHost.settle(activity)
    }

    /** Taps [v], which a user sees and can tap. */
    private fun click(activity: MainActivity, v: View) {
        // Fails unless the view is both shown and enabled, using its resource entry name as the
        // message. performClick alone would also fire on a hidden button.
        assertTrue(activity.resources.getResourceEntryName(v.id), v.isShown && v.isEnabled)
        v.performClick()
        AppHost.settle(activity)
    }

    @Test
    fun splitsADinnerWithAContact() {
        val me = ReturningUser.create(backend)
        val bob = synchronized(backend.state()) {
            backend.state().deposit(me, "GBP", BigDecimal("100"))
            // The spend's label is the text that tap later finds on the home screen.
            backend.state().spend(me, "GBP", BigDecimal("30"), "Dinner at Luigi")
            backend.state().newCustomer().apply {
                firstName = "Bob"; lastName = "Stone"; phoneCountryCode = "+44"; shortenPhoneNumber = "7700900777"
                phoneVerified = true; stages.add(Stages.CUSTOMER_CREATED)
            }
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        tap(activity, "Dinner at Luigi")
        assertEquals(AppHost.describeDestination(activity), R.id.transactionDetailsFragmentV2, AppHost.currentDestination(activity)!!.id)
        // Taps secondLayout of the binding found on summaryLayout, which must lead to
        // fenbeRenContactsFragment.
        DataBindingUtil.findBinding<ScreenDetailsBinding>(activity.findViewById(R.id.summaryLayout))!!.secondLayout.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.fenbeRenContactsFragment, AppHost.currentDestination(activity)!!.id)

        // The button is read from the binding on contactsRv before any pick, so the same view can
        // be checked hidden now and then tapped, and click() proves it is shown.
        val split = DataBindingUtil.findBinding<MerchantMapper>(activity.findViewById(R.id.contactsRv))!!.nextButton
        assertFalse("split button shown with nobody picked", split.isShown)
        tap(activity, "Bob Stone")
        click(activity, split)
        assertEquals(AppHost.describeDestination(activity), R.id.usersAmountFragment, AppHost.currentDestination(activity)!!.id)
        // The screen must show the full 30 of the bill somewhere in its visible texts.
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).any { "£30" in it })
        // The request is sent through retryButton of the binding found on toolbar.
        click(activity, DataBindingUtil.findBinding<ContactsScreenBinding>(activity.findViewById(R.id.toolbar))!!.retryButton)

        synchronized(backend.state()) {
            // single() fails unless exactly one request exists. 30 split between two people gives
            // 15, owed by the seeded customer.
            val request = backend.state().moneyRequests.single()
            assertEquals(bob.userId, request.get("debtor").asString)
            assertEquals(0, BigDecimal("15").compareTo(request.get("amount").asBigDecimal))
        }
    }
}
