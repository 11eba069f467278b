package tech.prirelix.global.transfer

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Customer
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonParser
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

/**
 * A signed-in customer opens bank transfers from the home menu (no beneficiary saved yet), starts a
 * new transfer from the list's header, picks the country and the currency, types the amount (the
 * stand-in's quote gives the amount received) and goes on to the new beneficiary's form, which
 * shows the fields the stand-in asks for in that country; the form is filled in. An IBAN too short
 * for the form's rules is marked and nothing is saved; corrected, the beneficiary is saved at the
 * stand-in and the transfer goes on to its confirmation.
 */
@RunWith(AppTestRunner::class)
class BeneficiaryAddTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    private fun menuSheet(manager: androidx.fragment.app.FragmentManager): androidx.fragment.app.Fragment? {
        for (fragment in manager.fragments) {
            if (fragment is pritefen.PriteFenBottomSheetFragment) return fragment
            menuSheet(fragment.childFragmentManager)?.let { return it }
        }
        return null
    }

    /** Taps the row at [position] of the list [listId], scrolled into view first. */
    private fun clickRow(activity: MainActivity, listId: Int, position: Int) {
        val list = activity.findViewById<RecyclerView>(listId)!!
        list.scrollToPosition(position)
        AppHost.settle(activity)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppHost.settle(activity)
    }

    @Test
    fun newBeneficiaryFromQuote() {
        val customer = ReturningUser.create(backend)
        backend.state().deposit(customer, "GBP", BigDecimal("500.00"))
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        // The menu sheet's own bank-transfer entry (home has views under the same id)
        menuSheet(activity.supportFragmentManager)!!.requireView().findViewById<View>(R.id.separatorView).performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.beneficiaryListFragment, AppHost.currentDestination(activity)!!.id)

        click(activity, R.id.container)
        assertEquals(R.id.quoteFragment, AppHost.currentDestination(activity)!!.id)
        click(activity, R.id.sourceContainer)
        clickRow(activity, R.id.countriesRv, 0)
        click(activity, R.id.feeDivider)
        clickRow(activity, R.id.currenciesRv, 1)
        activity.findViewById<EditText>(R.id.sendingAmount)!!.setText("100")
        AppHost.settle(activity)
        // 100 GBP at the stand-in's rate
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains("117.64"))

        click(activity, R.id.actionButton)
        assertEquals(R.id.garteNorFragment, AppHost.currentDestination(activity)!!.id)
        val form = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(listOf("Account holder name", "IBAN"), AppHost.visibleTexts(activity).take(2))
        form.getChildAt(0).findViewById<EditText>(R.id.propertyInput).setText("Max Weber")
        form.getChildAt(1).findViewById<EditText>(R.id.propertyInput).setText("DE89370400440532013000")
        AppHost.settle(activity)
        assertEquals(listOf("Max Weber", "DE89370400440532013000"), AppHost.visibleTexts(activity).take(2))

        // An IBAN too short for the stand-in's rules: the form marks the field, nothing is saved.
        // (The form's own save button: the content-state layout has a retry button of that id too.)
        val save = (form.parent as View).findViewById<View>(R.id.retryButton)
        form.getChildAt(1).findViewById<EditText>(R.id.propertyInput).setText("DE89")
        AppHost.settle(activity)
        save.performClick()
        AppHost.settle(activity)
        assertEquals(R.id.garteNorFragment, AppHost.currentDestination(activity)!!.id)
        assertEquals(activity.getString(R.string.general_error_incorrectField),
            form.getChildAt(1).findViewById<TextInputLayout>(R.id.propertyInputLayout).error?.toString())
        assertEquals(0, saved(customer).size())

        form.getChildAt(1).findViewById<EditText>(R.id.propertyInput).setText("DE89370400440532013000")
        AppHost.settle(activity)
        assertTrue(save.isEnabled)
        save.performClick()
        AppHost.settle(activity)
        assertEquals(listOf("Max Weber"), saved(customer).map { it.asJsonObject.get("accountHolderName").asString })
        // The saved beneficiary goes on to the confirmation of the quoted transfer
        assertEquals(AppHost.describeDestination(activity), R.id.payBeneficiaryConfirmFragment, AppHost.currentDestination(activity)!!.id)
    }

    /** The beneficiaries the stand-in keeps for [customer]. */
    private fun saved(customer: Customer): JsonArray {
        val token = synchronized(backend.state()) { backend.state().issueTokens(customer).get("accessToken").asString }
        val http = URL(backend.url().trimEnd('/') + "/external/v1/beneficiaries").openConnection() as HttpURLConnection
        http.setRequestProperty("X-Access-Token", token)
        return http.inputStream.use { JsonParser.parseString(String(it.readBytes())) as JsonArray }
    }
}
