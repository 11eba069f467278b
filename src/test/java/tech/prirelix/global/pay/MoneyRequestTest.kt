/*
 * Seeds the backend with £20 for the returning user and two requests from a second customer, then
 * fails to pay one, pays the other and declines the first through the request list, checking
 * statuses and both balances in the backend. view() and click() look in the latest dialog first
 * when it is showing and fall back to the activity, so the same ids work on a sheet or on the
 * screen. openRequest() returns to the requests-to-me tab before each use and finds the row by its
 * amount text. pay() presses action1 and types the passcode.
 */
package tech.prirelix.global.pay

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog.ui.ResultDialogFragment
import tech.prirelix.global.presentation.dialog.generic.DialogModel
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import backend.Stages
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import java.math.BigDecimal

/**
 * Another customer asked a customer with £20 for £300 (rent) and for £12 (lunch). From the hero
 * sheet of home the customer opens the money requests, the requests to them, tries to pay the rent
 * (refused: not enough money), pays the lunch with the passcode (the money moves in the backend
 * stand-in) and declines the rent.
 */
@RunWith(AppTestRunner::class)
class MoneyRequestTest {
    /**
     * Static class-level hooks for JUnit; backend is lateinit until up() runs.
     */
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /**
     * The latest dialog may already be closed, hence the isShowing check; an id found in neither
     * the dialog nor the activity throws.
     */
    private fun view(activity: MainActivity, id: Int): View {
        val dialog = ShadowDialog.getLatestDialog()
        return (if (dialog != null && dialog.isShowing) dialog.findViewById<View>(id) else null) ?: activity.findViewById(id)!!
    }

    /**
     * Clicks in the dialog when one is showing, otherwise in the activity, then settles.
     */
    private fun click(activity: MainActivity, id: Int) {
        view(activity, id).performClick()
        AppHost.settle(activity)
    }

    /**
     * Collects the text of every TextView under v, depth-first; any other leaf adds nothing.
     */
    private fun texts(v: View): List<String> = if (v is android.widget.TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /** From home (where paying or declining leads), the hero sheet's money requests, the tab of those to me. */
    private fun requestsToMe(activity: MainActivity) {
        // Paying or declining leads back to home, so the request screen is reopened from there; if
        // the app is already on it, nothing is clicked.
        if (AppHost.currentDestination(activity)!!.id != R.id.requestMoneyFragment) {
            click(activity, R.id.closeButton)
            click(activity, R.id.dividerOne)
        }
        assertEquals(AppHost.describeDestination(activity), R.id.requestMoneyFragment, AppHost.currentDestination(activity)!!.id)
        // Page 1 of the pager is the tab of requests to the user, and setting currentItem switches
        // to it without a swipe.
        activity.findViewById<ViewPager2>(R.id.pager)!!.currentItem = 1
        AppHost.settle(activity)
    }

    /** Taps the shown request row that reads [amount]. */
    private fun openRequest(activity: MainActivity, amount: String) {
        // Starts from the requests-to-me tab so the row lookup below runs on the right page.
        requestsToMe(activity)
        // Walks down from the pager one level at a time (generateSequence stops at a level with no
        // children) and takes the first shown RecyclerView backed by SplitBillRequestsController,
        // which is the list on the current tab.
        val list = activity.findViewById<ViewPager2>(R.id.pager)!!.let { pager ->
            generateSequence(listOf<View>(pager)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
                .flatten().filterIsInstance<RecyclerView>().first { it.isShown && it.adapter is splitbill3.SplitBillRequestsController }
        }
        (0 until list.childCount).map(list::getChildAt).first { row -> texts(row).any { amount in it } }.performClick()
        // Lets the tapped row open before the caller presses an action.
        AppHost.settle(activity)
    }

    private fun pay(activity: MainActivity) {
        // action1 leads to the passcode, and settle after typing it lets the payment run.
        click(activity, R.id.action1)
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
    }

    @Test
    fun paysOneRequestAndDeclinesAnother() {
        val me = ReturningUser.create(backend)
        // The Triple is destructured into bob and the two stored requests, whose status fields are
        // read later.
        val (bob, rent, lunch) = synchronized(backend.state()) {
            backend.state().deposit(me, "GBP", BigDecimal("20"))
            val bob = backend.state().newCustomer().apply {
                firstName = "Bob"; lastName = "Stone"; phoneCountryCode = "+44"; shortenPhoneNumber = "7700900777"
                phoneVerified = true; stages.add(Stages.CUSTOMER_CREATED)
            }
            // Here bob comes first because he is the one asking the user.
            Triple(bob, backend.state().requestMoney(bob, me, BigDecimal("300"), "GBP", "Rent"),
                backend.state().requestMoney(bob, me, BigDecimal("12"), "GBP", "Lunch"))
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)

        // 300 is more than the £20 balance.
        openRequest(activity, "300")
        pay(activity)
        // The refused payment leaves the rent PENDING.
        assertEquals("PENDING", rent.get("status").asString)
        // Gathers every fragment, nested ones included, so the result dialog is found wherever it
        // is attached; single() also fails if more than one is present.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val result = all(activity.supportFragmentManager).filterIsInstance<ResultDialogFragment>().single()
        // The title is read from the DialogModel stored under "resultModel" in the dialog's
        // arguments.
        assertEquals(activity.getString(R.string.payment_label_insufficientFunds),
            result.requireArguments().getParcelable<DialogModel>("resultModel")!!.title)
        // Closes the result dialog so view() no longer looks inside it.
        ShadowDialog.getLatestDialog().cancel()
        AppHost.settle(activity)
        openRequest(activity, "12")
        pay(activity)
        synchronized(backend.state()) {
            assertEquals("ACCEPTED", lunch.get("status").asString)
            // 20 − 12 = 8 left for the user and 12 for bob, who got no deposit in this test;
            // compareTo ignores scale.
            assertEquals(0, BigDecimal("8").compareTo(me.accounts.first { it.get("currencyCode").asString == "GBP" }.get("balance").asBigDecimal))
            assertEquals(0, BigDecimal("12").compareTo(bob.accounts.first { it.get("currencyCode").asString == "GBP" }.get("balance").asBigDecimal))
        }
        openRequest(activity, "300")
        // action2 on the rent's sheet declines it, which leaves the status REJECTED.
        click(activity, R.id.action2)
        assertEquals("REJECTED", rent.get("status").asString)
    }
}
