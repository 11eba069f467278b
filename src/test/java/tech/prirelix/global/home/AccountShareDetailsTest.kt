/*
 * Checks where an account's share button leads, which depends on the hero-sheet row that was
 * opened, and what the copy button puts on the clipboard. shareOf unlocks, opens the sheet, clicks
 * the row its lambda picks and then the share icon, leaving the app on the share screen. copied
 * then presses the secondary button and returns the clipboard's first item. The first test picks
 * the first row of a fresh customer. The second books a EUR deposit first, picks the Euro row, and
 * takes the expected IBAN from that account's backend data.
 */
package tech.prirelix.global.home

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import java.math.BigDecimal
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
 * An account's details share its bank details: the primary account opens its bank details (the
 * IBAN and BIC the backend gave it), another account the local/international details; each copies
 * the details text with its IBAN.
 */
@RunWith(AppTestRunner::class)
class AccountShareDetailsTest {

    companion object {
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    /**
     * Flattens a view tree into its TextView texts, depth-first in child order, so that a row can
     * be matched by any label inside it.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Unlocks, opens the hero sheet's account row that [pick] chooses, then its share button. */
    private fun shareOf(pick: (List<View>) -> View): MainActivity {
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        AppHost.settle(activity)
        val rows = activity.findViewById<RecyclerView>(R.id.accountsRv)!!
        // The lambda gets only the rows currently laid out and must return one of them. A pick
        // that finds nothing, such as first { } with no match, throws before any click.
        pick((0 until rows.childCount).map { rows.getChildAt(it) }).performClick()
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.shareIv)!!.performClick()
        AppHost.settle(activity)
        return activity
    }

    private fun copied(activity: MainActivity): String {
        activity.findViewById<View>(R.id.secondaryButton)!!.performClick()
        AppHost.settle(activity)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // primaryClip!! fails the test at once if the click copied nothing.
        return clipboard.primaryClip!!.getItemAt(0).text.toString()
    }

    @Test
    fun primaryAccountShowsAndCopiesItsBankDetails() {
        val account = ReturningUser.create(backend).accounts[0]
        val activity = shareOf { it.first() }
        assertEquals(AppHost.describeDestination(activity), R.id.accountBankDetailsFragment, AppHost.currentDestination(activity)!!.id)
        val iban = account.get("iban").asString
        // The screen shows the IBAN in subtitleView and the BIC in balanceView, so both are
        // compared against the backend's fields for the account.
        assertEquals(iban, activity.findViewById<TextView>(R.id.subtitleView)!!.text.toString())
        assertEquals(account.get("bic").asString, activity.findViewById<TextView>(R.id.balanceView)!!.text.toString())
        assertTrue(copied(activity).contains(iban))
    }

    @Test
    fun otherAccountSharesItsInternationalDetails() {
        val customer = ReturningUser.create(backend)
        backend.state().deposit(customer, "EUR", BigDecimal("20.00"))
        val activity = shareOf { rows -> rows.first { "Euro" in texts(it) } }
        assertEquals(AppHost.describeDestination(activity), R.id.shareAccountDetailsFragment, AppHost.currentDestination(activity)!!.id)
        val iban = customer.accounts.first { it.get("currencyCode").asString == "EUR" }.get("ibanInternational").asString
        // Jumps straight to the second page (index 1) without animation. The IBAN is expected
        // among the visible texts only after this jump.
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)!!.setCurrentItem(1, false)
        AppHost.settle(activity)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains(iban))
        assertTrue(copied(activity).contains(iban))
    }
}
