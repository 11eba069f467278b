package tech.prirelix.global.topup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.talrono.judokit.android.JudoActivity
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.presentation.ui.widget.NumberFormatEditText
import tech.prirelix.global.ReturningUser

/**
 * A signed-in customer opens top-up from the home menu, picks 20 and pays: the card-payment
 * screen (the SDK stand-in) pays the session at the backend stand-in, the app moves the funds
 * with its receipt, the account's balance there grows by 20 and the status screen opens. Five,
 * under the stand-in's minimum, gets the status screen's minimum message, and 6,000 (over the day's
 * maximum) its maximum message: no card screen, nothing booked.
 */
@RunWith(AppTestRunner::class)
class TopUpByCardTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, id: Int) {
        val view = activity.findViewById<View>(id)!!
        assertTrue("${activity.resources.getResourceEntryName(id)} shown and enabled", view.isShown && view.isEnabled)
        view.performClick()
        AppHost.settle(activity)
    }

    private fun find(manager: androidx.fragment.app.FragmentManager): androidx.fragment.app.Fragment? =
        manager.fragments.firstOrNull { it is tech.prirelix.global.feature.topUp.status.StatusFragment }
            ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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
        // With Google Pay ready the pay button is the Google Pay one
        click(activity, R.id.backButton)
        payOnCardScreen(activity)

        val after = synchronized(backend.state()) { customer.accounts.sumOf { it.get("balance").asBigDecimal } }
        assertEquals(0, BigDecimal("20").compareTo(after - before))
        assertEquals(AppHost.describeDestination(activity), R.id.statusFragment, AppHost.currentDestination(activity)!!.id)
    }

    @Test
    fun pastedAmountWithItsCurrencySymbolIsTaken() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.footerTv)
        val amount = activity.findViewById<NumberFormatEditText>(R.id.amountEt)
        assertTrue(amount.isShown && amount.isEnabled)
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("amount", "£25.50"))
        amount.onTextContextMenuItem(android.R.id.paste)
        AppHost.settle(activity)
        assertEquals(amount.text.toString(), 0, amount.currentAmount?.compareTo(BigDecimal("25.50")))
    }

    @Test
    fun amountBelowTheMinimumIsRefused() = refused("5", R.string.topup_label_errorAmountBelowTheMinimumFormat)

    @Test
    fun amountOverTheDailyMaximumIsRefused() = refused("6000", R.string.topup_label_errorAmountAboveTheMaximumFormat)

    private fun refused(amount: String, message: Int) {
        val customer = ReturningUser.create(backend)
        val before = synchronized(backend.state()) { customer.accounts.sumOf { it.get("balance").asBigDecimal } }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.footerTv)
        // The quick amounts in the account's currency
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).containsAll(listOf("£20", "£50", "£100", "£200")))
        activity.findViewById<EditText>(R.id.amountEt).setText(amount)
        AppHost.settle(activity)
        click(activity, R.id.backButton)

        // The stand-in takes 10 to 5,000 euros a day: the status screen says which limit, no card screen, nothing booked
        assertEquals(AppHost.describeDestination(activity), R.id.statusFragment, AppHost.currentDestination(activity)!!.id)
        val limit = activity.getString(message, "")
        val status = find(activity.supportFragmentManager)!!.requireView()
        assertTrue(texts(status).toString(), texts(status).any { it.startsWith(limit) })
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        assertEquals(0, before.compareTo(synchronized(backend.state()) { customer.accounts.sumOf { it.get("balance").asBigDecimal } }))
    }
}
