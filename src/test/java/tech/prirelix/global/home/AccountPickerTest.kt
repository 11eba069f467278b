/*
 * Drives the whole path from unlock to the exchange's account choice. A customer with GBP and EUR
 * balances is booked on the shared backend; the test types the passcode, clicks through home into
 * the exchange, opens the picker from its sending side and taps the Euro row. The ExchangeFragment
 * is captured before the picker opens, so that its view model can be read once navigation returns
 * to it. The recursive texts helper gives each row's label texts, which both the row checks and
 * the tap use.
 */
package tech.prirelix.global.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.exchange.landing.ExchangeFragment

/**
 * The account picker (opened from the exchange's sending side) lists the customer's accounts from
 * the backend; the picked one becomes the account the exchange sends from.
 */
@RunWith(AppTestRunner::class)
class AccountPickerTest {

    companion object {
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    /**
     * Collects a view's texts depth-first in child order. EditText and Button subclass TextView,
     * so they count too. A view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pickedAccountBecomesTheSendingAccount() {
        val customer = ReturningUser.create(backend)
        backend.state().deposit(customer, "GBP", BigDecimal("100"))
        backend.state().deposit(customer, "EUR", BigDecimal("50"))
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.addressTv)!!.performClick()
        AppHost.settle(activity)
        val exchange = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as ExchangeFragment
        activity.findViewById<View>(R.id.bottomView)!!.performClick()
        AppHost.settle(activity)

        assertEquals(AppHost.describeDestination(activity), R.id.accountsPickerFragment, AppHost.currentDestination(activity)!!.id)
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(2, rows.adapter!!.itemCount)
        // childCount covers only the rows that are laid out, not the adapter's items. The next
        // assertion expects two elements, so both rows must be laid out here.
        val shown = (0 until rows.childCount).map { rows.getChildAt(it) }
        // Each row's last text, in texts order, is taken as its currency name. A row with no
        // TextView would make last() throw.
        assertEquals(listOf("British Pound", "Euro"), shown.map { texts(it).last() })
        // Matches "Euro" against any label in the row, not only the last one.
        shown.first { "Euro" in texts(it) }.performClick()
        AppHost.settle(activity)

        assertEquals(AppHost.describeDestination(activity), R.id.exchangeFragment, AppHost.currentDestination(activity)!!.id)
        // sendAccount.value!! fails the test if the exchange has no sending account after the
        // pick.
        assertEquals("EUR", exchange.viewModel.sendAccount.value!!.balance.currency.currencyCode)
    }
}
