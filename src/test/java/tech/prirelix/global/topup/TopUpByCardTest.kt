package tech.prirelix.global.topup

import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.talrono.judokit.android.JudoActivity
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A signed-in customer opens top-up from the home menu, picks 20 and pays: the card-payment
 * screen (the SDK stand-in) pays the session at the backend stand-in, the app moves the funds
 * with its receipt, and the account's balance there grows by 20.
 */
@RunWith(AppTestRunner::class)
class TopUpByCardTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    /** Plays the system's part: runs the card-payment screen the app started and hands back its result. */
    private fun payOnCardScreen(activity: MainActivity) {
        val started = shadowOf(activity).nextStartedActivityForResult ?: error("no card-payment screen started")
        val screen = Robolectric.buildActivity(JudoActivity::class.java, started.intent).setup()
        val sheet = screen.get()
        val end = System.currentTimeMillis() + 10_000
        while (!sheet.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(activity).receiveResult(started.intent, shadowOf(sheet).resultCode, shadowOf(sheet).resultIntent)
        // The finished screen is ended, as the system would: a later night-mode change must not recreate it.
        screen.pause().stop().destroy()
        AppHost.settle(activity)
    }

    @Test
    fun topUpOfTwentyArrivesInTheAccount() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            // What the identity check would have recorded: the card-payment session needs them.
            customer.dateOfBirth = "1990-04-12"
            customer.address = com.google.gson.JsonObject().apply {
                addProperty("country", "GB"); addProperty("city", "London")
                addProperty("postCode", "SW1A 1AA"); addProperty("addressLine1", "1 Test Street")
            }
        }
        val before = synchronized(backend.state()) { customer.accounts.sumOf { it.get("balance").asBigDecimal } }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.footerTv)
        assertEquals(AppHost.describeDestination(activity), R.id.amountFragment, AppHost.currentDestination(activity)!!.id)

        click(activity, R.id.firstLabel)
        click(activity, R.id.submitButton)
        payOnCardScreen(activity)

        val after = synchronized(backend.state()) { customer.accounts.sumOf { it.get("balance").asBigDecimal } }
        assertEquals(0, BigDecimal("20").compareTo(after - before))
    }
}
