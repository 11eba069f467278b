/*
 * Seeds saved cards or a connected bank account through the BackendServer's HTTP API as the
 * customer. It then unlocks with the passcode and walks closeButton, footerTv and rootLayout to
 * the payment methods to check the list's rows. Rows are reached through find, which digs the
 * PaymentMethodFragment out of nested fragment managers. They are told apart by content: card rows
 * carry a removeBtn, and the bank row is matched by its title. Deletion is verified against both
 * the backend's card list and the screen.
 */
package tech.prirelix.global.topup

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Customer
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.topUp.method.delete.TalteLioFragment
import tech.prirelix.global.feature.topUp.method.payment.PaymentMethodFragment

/**
 * A customer with a card saved at the backend stand-in opens top-up and its payment methods: the
 * card is listed and, chosen, becomes the amount screen's payment method; its swiped-out delete
 * action asks to confirm, and confirmed, the card is gone from the stand-in and from the list.
 * With two cards saved, the first card's row is the one rounded at the top. A connected bank
 * account is listed too and, chosen, becomes the amount screen's payment method.
 */
@RunWith(AppTestRunner::class)
class TopUpSavedCardTest {
    /**
     * One server serves the whole class, started before its first test and shut down after the
     * last. Each test creates its own customer.
     */
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /** Calls the stand-in as the customer (what another device of theirs would do). */
    private fun api(customer: Customer, method: String, path: String, body: String? = null): String {
        // A fresh token is issued from the backend state on every call, under the state's lock,
        // and sent as X-Access-Token.
        val token = synchronized(backend.state()) { backend.state().issueTokens(customer).get("accessToken").asString }
        // Trimming the trailing slash keeps a single slash between the base URL and a path that
        // starts with one.
        val http = URL(backend.url().trimEnd('/') + path).openConnection() as HttpURLConnection
        http.requestMethod = method
        http.setRequestProperty("X-Access-Token", token)
        http.setRequestProperty("Content-Type", "application/json")
        // A body is written only when one is given, and doOutput must be set before the output
        // stream is opened.
        if (body != null) { http.doOutput = true; http.outputStream.use { it.write(body.toByteArray()) } }
        // The whole response is read as a string. HttpURLConnection throws on an error status
        // here, which fails the calling test.
        return http.inputStream.use { String(it.readBytes()) }
    }

    /**
     * Checks this manager's own fragments first, then recurses into each fragment's child manager
     * in order. It returns the first instance of the type, or null.
     */
    private fun <T> find(manager: FragmentManager, type: Class<T>): T? =
        manager.fragments.filterIsInstance(type).firstOrNull() ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    /** The saved card's row of the payment methods. */
    private fun cardRow(activity: MainActivity): View {
        val list = find(activity.supportFragmentManager, PaymentMethodFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Only rows currently laid out are children of the RecyclerView, and first throws if none
        // of them has a removeBtn.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.removeBtn) != null }
    }

    @Test
    fun twoSavedCardsRoundTheFirstRowAtTheTop() {
        val customer = ReturningUser.create(backend)
        // Both cards are saved before the app starts, so they are already at the backend when the
        // payment methods load.
        for (number in listOf("4111111111111111", "5555555555554444")) api(customer, "POST", "/external/v3/top-up/cards",
            """{"cardNumber":"$number","cvv":"123","expiryYear":"2030","expiryMonth":"4","cardHolder":"Test User","currency":"GBP"}""")
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        for (id in listOf(R.id.closeButton, R.id.footerTv, R.id.rootLayout)) {
            activity.findViewById<View>(id)!!.performClick()
            AppHost.settle(activity)
        }
        val list = find(activity.supportFragmentManager, PaymentMethodFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.removeBtn) != null }
        // Lists the expected backgrounds in row order: the first card row rounded at the top, the
        // second plain. Robolectric's shadow reports the resource each drawable was created from.
        assertEquals(listOf(R.drawable.bg_ripple_rounded_top_12_sf_v, R.drawable.bg_ripple_sf_v),
            rows.map { shadowOf(it.findViewById<View>(R.id.content).background).createdFromResId })
    }

    @Test
    fun deletesSavedCard() {
        val customer = ReturningUser.create(backend)
        api(customer, "POST", "/external/v3/top-up/cards",
            """{"cardNumber":"4111111111111111","cvv":"123","expiryYear":"2030","expiryMonth":"4","cardHolder":"Test User","currency":"GBP"}""")
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        for (id in listOf(R.id.closeButton, R.id.footerTv, R.id.rootLayout)) {
            activity.findViewById<View>(id)!!.performClick()
            AppHost.settle(activity)
        }
        assertEquals(AppHost.describeDestination(activity), R.id.paymentMethodFragment, AppHost.currentDestination(activity)!!.id)
        // The posted number ends in 1111, so the card row's text ends with "*1111".
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).any { it.endsWith("*1111") })

        // Chosen, the card is the amount screen's payment method
        cardRow(activity).findViewById<View>(R.id.content).performClick()
        AppHost.settle(activity)
        assertEquals(R.id.amountFragment, AppHost.currentDestination(activity)!!.id)
        // On the amount screen, the exact text "*1111" must be one of the visible texts.
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains("*1111"))

        // rootLayout on the amount screen leads back to the payment methods, where the card row is
        // looked up afresh.
        activity.findViewById<View>(R.id.rootLayout)!!.performClick()
        AppHost.settle(activity)
        cardRow(activity).findViewById<View>(R.id.removeBtn).performClick()
        AppHost.settle(activity)
        // The remove button brings up TalteLioFragment, whose deleteButton is the confirming
        // press.
        find(activity.supportFragmentManager, TalteLioFragment::class.java)!!.requireView().findViewById<View>(R.id.deleteButton).performClick()
        AppHost.settle(activity)

        // An empty JSON array from the card list shows the backend no longer holds the card.
        assertEquals("[]", api(customer, "GET", "/external/v1/top-up/cards").trim())
        assertEquals(R.id.paymentMethodFragment, AppHost.currentDestination(activity)!!.id)
        assertFalse(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).any { it.endsWith("*1111") })
    }

    @Test
    fun choosesConnectedBankAccount() {
        val customer = ReturningUser.create(backend)
        // The account is posted as a one-element array. Its displayName "Everyday" is the row
        // title matched below, and the provider's "Open Bank" is the text expected on the amount
        // screen.
        api(customer, "POST", "/external/v1/obs/accounts", """[{"accountId":"ob-1","accountType":"iban","currency":"EUR","displayName":"Everyday",""" +
            """"accountNumber":{"iban":"DE89370400440532013000"},"provider":{"providerId":"ob-bank","displayName":"Open Bank"}}]""")
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        for (id in listOf(R.id.closeButton, R.id.footerTv, R.id.rootLayout)) {
            activity.findViewById<View>(id)!!.performClick()
            AppHost.settle(activity)
        }
        val list = find(activity.supportFragmentManager, PaymentMethodFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // firstOrNull lets the next assertion fail with the visible texts instead of throwing
        // here.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.titleView)?.text?.toString() == "Everyday" }
        assertTrue(AppHost.visibleTexts(activity).toString(), row != null)
        row!!.findViewById<View>(R.id.content).performClick()
        AppHost.settle(activity)
        assertEquals(R.id.amountFragment, AppHost.currentDestination(activity)!!.id)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains("Open Bank"))
    }
}
