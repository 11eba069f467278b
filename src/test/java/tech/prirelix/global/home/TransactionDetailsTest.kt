/*
 * Books two GBP deposits, unlocks, checks the home transaction list and opens the top row's
 * details. It then goes back and opens the month picker from the list's action button. The
 * deposits are booked back to back, and the details check expects the 37.25 one, booked second, to
 * be the newest.
 */
package tech.prirelix.global.home

import android.view.View
import android.widget.EditText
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
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * Home's transaction list pages the account's booked transactions from the backend (a day header,
 * then the rows, newest first); a tap on a row opens its details, and the list's month button
 * opens the month picker.
 */
@RunWith(AppTestRunner::class)
class TransactionDetailsTest {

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
    fun tappedTransactionOpensItsDetails() {
        val customer = ReturningUser.create(backend)
        backend.state().deposit(customer, "GBP", BigDecimal("125.40"))
        backend.state().deposit(customer, "GBP", BigDecimal("37.25"))
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)

        // Looked up right after unlock, so the list must already be on home with no further
        // navigation.
        val list = activity.findViewById<RecyclerView>(R.id.transactionsRv)!!
        // Three items: the one day header plus a row for each deposit.
        assertEquals(3, list.adapter!!.itemCount)
        // The newest row comes first, under the day's header.
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.id == R.id.rootLayout }.performClick()
        AppHost.settle(activity)

        assertEquals(AppHost.describeDestination(activity), R.id.transactionDetailsFragmentV2, AppHost.currentDestination(activity)!!.id)
        val texts = AppHost.visibleTexts(activity)
        // The details must show 37.25 and nothing matching 125.4, which also catches "125.40".
        // This shows that the tapped row was the newer deposit alone.
        assertTrue(texts.toString(), texts.any { it.contains("37.25") })
        assertTrue(texts.toString(), texts.none { it.contains("125.4") })

        // Goes back to home first, because actionBtn is looked up on the list screen.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.actionBtn)!!.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.monthPickerDialogFragment, AppHost.currentDestination(activity)!!.id)
    }
}
