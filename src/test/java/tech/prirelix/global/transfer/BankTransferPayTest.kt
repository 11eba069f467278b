package tech.prirelix.global.transfer

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ui.ResultDialogFragment
import backend.BackendServer
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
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
import tech.prirelix.global.presentation.dialog.generic.DialogModel

/**
 * A customer with £500 and a saved beneficiary in Germany opens bank transfers, taps the
 * beneficiary, adds a reference, and the quote (in the beneficiary's country and currency) prices
 * £100; confirmed with the passcode, the £100 and the quote's fee (£0.85 transfer fee + £0.50
 * exchange fee) leave the account and the result dialog names the beneficiary. Spent down to £20
 * between quote and confirmation, the transfer ends in the insufficient-funds dialog, nothing booked.
 */
@RunWith(AppTestRunner::class)
class BankTransferPayTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    private fun <T> find(manager: FragmentManager, type: Class<T>): T? =
        manager.fragments.filterIsInstance(type).firstOrNull() ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    /** Home -> bank transfers -> the saved beneficiary -> quote of £100 -> confirmation screen. */
    private fun toConfirm(): Pair<MainActivity, JsonObject> {
        val customer = ReturningUser.create(backend)
        val account = backend.state().deposit(customer, "GBP", BigDecimal("500.00"))
        val token = synchronized(backend.state()) { backend.state().issueTokens(customer).get("accessToken").asString }
        (URL(backend.url() + "external/v2/beneficiary").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("X-Access-Token", token); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"country":"DE","currency":"EUR","legalType":"individual","paymentType":"regular","details":{"accountHolderName":"Lena Roth","iban":"DE44500105175407324931"}}""".toByteArray()) }
            inputStream.close()
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        find(activity.supportFragmentManager, pritefen.PriteFenBottomSheetFragment::class.java)!!.requireView().findViewById<View>(R.id.separatorView).performClick()
        AppHost.settle(activity)
        activity.findViewById<RecyclerView>(R.id.accountsRv)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.payBeneficiaryFragment, AppHost.currentDestination(activity)!!.id)
        activity.findViewById<EditText>(R.id.inputEdit)!!.setText("Rent")
        AppHost.settle(activity)
        click(activity, R.id.submitButton)
        assertEquals(AppHost.describeDestination(activity), R.id.quoteFragment, AppHost.currentDestination(activity)!!.id)
        activity.findViewById<EditText>(R.id.sendingAmount)!!.setText("100")
        AppHost.settle(activity)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains("117.64"))
        // The quote's fees: the total of the transfer fee and the exchange fee
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).any { "1.35" in it })
        click(activity, R.id.actionButton)
        assertEquals(AppHost.describeDestination(activity), R.id.payBeneficiaryConfirmFragment, AppHost.currentDestination(activity)!!.id)
        return activity to account
    }

    /** Confirms with the passcode; answers the shown result dialog's model. */
    private fun confirmWithPasscode(activity: MainActivity): DialogModel {
        click(activity, R.id.actionButton)
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        return find(activity.supportFragmentManager, ResultDialogFragment::class.java)!!.requireArguments().getParcelable("resultModel")!!
    }

    @Test
    fun paysSavedBeneficiaryWithTheQuotesFee() {
        val (activity, account) = toConfirm()
        val shown = confirmWithPasscode(activity)
        synchronized(backend.state()) { assertEquals(0, BigDecimal("398.65").compareTo(account.get("balance").asBigDecimal)) }
        assertTrue(shown.description, shown.description.contains("100") && shown.description.endsWith("Lena Roth"))
    }

    @Test
    fun notEnoughMoneyGetsInsufficientFunds() {
        val (activity, account) = toConfirm()
        // Money spent elsewhere between the quote and the confirmation
        synchronized(backend.state()) { account.addProperty("balance", BigDecimal("20.00")) }
        val shown = confirmWithPasscode(activity)
        synchronized(backend.state()) { assertEquals(0, BigDecimal("20.00").compareTo(account.get("balance").asBigDecimal)) }
        assertEquals(activity.getString(R.string.payment_label_insufficientFunds), shown.title)
    }
}
