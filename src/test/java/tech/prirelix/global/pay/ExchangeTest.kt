package tech.prirelix.global.pay

import android.view.View
import android.widget.EditText
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import java.math.BigDecimal

/**
 * A customer with £100 opens the exchange from the menu of the home avatar, asks for more than the balance
 * (refused), then quotes £10 into dollars, confirms with the passcode, and the money moves
 * between the two accounts in the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class ExchangeTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    private fun balance(currency: String) = synchronized(backend.state()) {
        backend.state().customerByPhone(ReturningUser.COUNTRY_CODE, ReturningUser.PHONE).accounts
            .first { it.get("currencyCode").asString == currency }.get("balance").asBigDecimal
    }

    @Test
    fun exchangesPoundsIntoDollars() {
        val me = ReturningUser.create(backend)
        synchronized(backend.state()) { backend.state().deposit(me, "GBP", BigDecimal("100")) }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.addressTv)
        assertEquals(AppHost.describeDestination(activity), R.id.exchangeFragment, AppHost.currentDestination(activity)!!.id)

        val amount = activity.findViewById<EditText>(R.id.fromAmountInput)!!
        amount.setText("500")
        AppHost.settle(activity)
        assertTrue(AppHost.visibleTexts(activity).toString(),
            AppHost.visibleTexts(activity).contains(activity.getString(R.string.exchange_label_insufficientFunds)))
        assertFalse(activity.findViewById<View>(R.id.retryButton)!!.isEnabled)

        amount.setText("10")
        AppHost.settle(activity)
        click(activity, R.id.retryButton)
        assertEquals(AppHost.describeDestination(activity), R.id.exchangeConfirmFragment, AppHost.currentDestination(activity)!!.id)
        click(activity, R.id.exchangeButton)
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)

        assertEquals(AppHost.describeDestination(activity), R.id.exchangeResultFragment, AppHost.currentDestination(activity)!!.id)
        assertEquals(0, BigDecimal("89.95").compareTo(balance("GBP")))
        assertTrue(balance("USD").signum() > 0)
    }
}
