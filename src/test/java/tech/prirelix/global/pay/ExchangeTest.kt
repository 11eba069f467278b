/*
 * Deposits £100 for the returning user in the backend, then drives the exchange end to end: an
 * amount above the balance, the receive-currency picker, a small amount, confirmation and the
 * passcode. Each navigation is checked by comparing AppHost's current destination id with the
 * expected fragment, using describeDestination as the failure message. balance() reads the result
 * straight from the backend's accounts once the result screen shows.
 */
package tech.prirelix.global.pay

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.CurrencyExchangeBinding
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * A customer with £100 opens the exchange from the hero sheet of home, asks for more than the balance
 * (refused), picks euros in the currency picker, quotes £10 into euros, confirms with the passcode,
 * and the money moves between the pound account and a euro account in the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class ExchangeTest {
    /**
     * Static class-level hooks for JUnit; backend is lateinit until up() runs.
     */
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /**
     * Lazily yields the view and then all its descendants, depth-first.
     */
    private fun views(v: View): Sequence<View> = sequenceOf(v) +
        (if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence())

    /**
     * Clicks the activity's view with that id and settles; throws if the id is not on screen.
     */
    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    /**
     * Finds the user by the ReturningUser phone and takes the first account in that currency;
     * first{} throws if there is none, so EUR is read only after the exchange.
     */
    private fun balance(currency: String) = synchronized(backend.state()) {
        backend.state().customerByPhone(ReturningUser.COUNTRY_CODE, ReturningUser.PHONE).accounts
            .first { it.get("currencyCode").asString == currency }.get("balance").asBigDecimal
    }

    @Test
    fun exchangesPoundsIntoAPickedCurrency() {
        val me = ReturningUser.create(backend)
        synchronized(backend.state()) { backend.state().deposit(me, "GBP", BigDecimal("100")) }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.addressTv)
        assertEquals(AppHost.describeDestination(activity), R.id.exchangeFragment, AppHost.currentDestination(activity)!!.id)

        val amount = activity.findViewById<EditText>(R.id.fromAmountInput)!!
        // 500 against a £100 balance must bring up the insufficient-funds text and leave the
        // continue button disabled.
        amount.setText("500")
        AppHost.settle(activity)
        assertTrue(AppHost.visibleTexts(activity).toString(),
            AppHost.visibleTexts(activity).contains(activity.getString(R.string.exchange_label_insufficientFunds)))
        assertFalse(activity.findViewById<View>(R.id.retryButton)!!.isEnabled)

        // The currency to receive, from the picker.
        DataBindingUtil.findBinding<CurrencyExchangeBinding>(amount)!!.mboundView11.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.accountCurrencyPickerFragment, AppHost.currentDestination(activity)!!.id)
        // The EUR row is found by its visible text. The TextView may not take clicks itself, so
        // the loop climbs parents until it reaches a clickable one, and the cast throws if it runs
        // past the view tree.
        var euro = views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "EUR" }
        assertNotNull(AppHost.visibleTexts(activity).toString(), euro)
        while (!euro!!.isClickable) euro = euro.parent as View
        euro.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.exchangeFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<EditText>(R.id.fromAmountInput)!!.setText("10")
        AppHost.settle(activity)
        // With 10 within the balance, retryButton is enabled and leads to the confirm screen.
        click(activity, R.id.retryButton)
        assertEquals(AppHost.describeDestination(activity), R.id.exchangeConfirmFragment, AppHost.currentDestination(activity)!!.id)
        click(activity, R.id.exchangeButton)
        // The passcode goes into the pinView that exchangeButton brought up, and settle lets the
        // exchange finish.
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)

        assertEquals(AppHost.describeDestination(activity), R.id.exchangeResultFragment, AppHost.currentDestination(activity)!!.id)
        // 100 − 10 would leave 90, so 89.95 means 0.05 more left the pound account; compareTo is
        // used because BigDecimal.equals also compares scale.
        assertEquals(0, BigDecimal("89.95").compareTo(balance("GBP")))
        // Only the sign of the euro balance is checked, so the rate applied does not affect the
        // test.
        assertTrue(balance("EUR").signum() > 0)
    }
}
