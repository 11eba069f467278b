/*
 * Drives saved-beneficiary management through the UI and checks each outcome against the backend
 * over HTTP. api() issues a fresh access token per call, so save() and saved() can seed and read
 * the customer's beneficiaries without the UI. The UI steps go through click(), find() and
 * details(), each ending in AppHost.settle so the next lookup sees the settled screen. Order
 * matters in the one test: both beneficiaries are posted before AppHost.start so the list loads
 * them, and the edit is saved before going back to delete the other one.
 */
package tech.prirelix.global.transfer

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Customer
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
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

/**
 * A customer with two saved beneficiaries opens bank transfers: the list shows both, the search
 * finds one by name; a row's details show its IBAN; editing refuses an empty name and saves a new
 * name and reference; deleting one leaves the other at the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class BeneficiaryManageTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /** Calls the stand-in as the customer (what another device of theirs would do). */
    private fun api(customer: Customer, method: String, path: String, body: String? = null): String {
        // The state object is shared with the server that answers the app, so tokens are issued
        // while holding its monitor, as every other touch of that state in these tests is.
        val token = synchronized(backend.state()) { backend.state().issueTokens(customer).get("accessToken").asString }
        // The paths passed in start with '/', so trimming the base URL's trailing slash keeps
        // exactly one slash, whether or not url() ends with one.
        val http = URL(backend.url().trimEnd('/') + path).openConnection() as HttpURLConnection
        http.requestMethod = method
        http.setRequestProperty("X-Access-Token", token)
        http.setRequestProperty("Content-Type", "application/json")
        // Only POST calls pass a body; doOutput must be set before the output stream is opened,
        // and GET calls open none.
        if (body != null) { http.doOutput = true; http.outputStream.use { it.write(body.toByteArray()) } }
        // Reading the input stream sends the request; with HttpURLConnection an error status makes
        // this throw, so a refused call fails the test here.
        return http.inputStream.use { String(it.readBytes()) }
    }

    /**
     * The name and IBAN are pasted into the JSON as they are, so they must contain no quotes or
     * backslashes.
     */
    private fun save(customer: Customer, name: String, iban: String) = api(customer, "POST", "/external/v2/beneficiary",
        """{"country":"DE","currency":"EUR","legalType":"individual","paymentType":"regular","details":{"accountHolderName":"$name","iban":"$iban"}}""")

    private fun saved(customer: Customer) = (JsonParser.parseString(api(customer, "GET", "/external/v1/beneficiaries")) as JsonArray)
        .map { it.asJsonObject }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    /**
     * Looks at one manager's fragments first, then recurses depth-first into each child manager;
     * null when no fragment of the type exists anywhere.
     */
    private fun find(manager: FragmentManager, type: Class<*>): Fragment? =
        manager.fragments.firstOrNull { type.isInstance(it) } ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    /** Taps the details icon of the row naming [name]. */
    private fun details(activity: MainActivity, name: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.accountsRv)!!
        // Only rows laid out on screen are searched; a name not among them makes first() throw
        // NoSuchElementException.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.titleView)?.text?.toString() == name }
        row.findViewById<View>(R.id.iconView).performClick()
        AppHost.settle(activity)
        // The icon tap opens the beneficiary detail dialog; its root view is returned so the
        // caller can tap the dialog's actions.
        return find(activity.supportFragmentManager, tech.prirelix.global.feature.bankTransfer.details.BeneficiaryDetailDialog::class.java)!!.requireView()
    }

    @Test
    fun listSearchDetailsEditDelete() {
        val customer = ReturningUser.create(backend)
        save(customer, "Max Weber", "DE89370400440532013000")
        save(customer, "Lena Roth", "DE44500105175407324931")
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        // separatorView also exists on home, so it is looked up inside the menu sheet's own view.
        find(activity.supportFragmentManager, pritefen.PriteFenBottomSheetFragment::class.java)!!.requireView().findViewById<View>(R.id.separatorView).performClick()
        AppHost.settle(activity)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).containsAll(listOf("Max Weber", "Lena Roth")))

        // Tapping this view brings up the search input filled in next.
        click(activity, R.id.emptyText)
        // A lowercase part of one saved name: the filter must ignore case and match inside the
        // name, and must hide the other row.
        activity.findViewById<EditText>(R.id.searchInput)!!.setText("roth")
        AppHost.settle(activity)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains("Lena Roth"))
        assertFalse(AppHost.visibleTexts(activity).contains("Max Weber"))
        // Closes the search so details() below finds rows in the full list.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle(activity)

        val sheet = details(activity, "Max Weber")
        assertTrue(AppHost.visibleTexts(activity).toString() + sheet, AppHost.visibleTexts(activity).any { "DE89370400440532013000" in it })
        sheet.findViewById<View>(R.id.secondLayout).performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.editBeneficiaryFragment, AppHost.currentDestination(activity)!!.id)
        // An empty name must be refused: after submit the destination is still the edit screen.
        activity.findViewById<EditText>(R.id.firstInput)!!.setText("")
        activity.findViewById<EditText>(R.id.secondInput)!!.setText("Rent")
        AppHost.settle(activity)
        click(activity, R.id.submitButton)
        assertEquals(R.id.editBeneficiaryFragment, AppHost.currentDestination(activity)!!.id)
        activity.findViewById<EditText>(R.id.firstInput)!!.setText("Max A. Weber")
        AppHost.settle(activity)
        click(activity, R.id.submitButton)
        // Picked by IBAN prefix because the name has just changed.
        val max = saved(customer).first { it.getAsJsonObject("details").get("iban").asString.startsWith("DE89") }
        assertEquals("Max A. Weber", max.get("accountHolderName").asString)
        assertEquals("Rent", max.get("paymentReason").asString)

        // Pops however many screens the save left on top until the list is current again.
        while (AppHost.currentDestination(activity)!!.id != R.id.beneficiaryListFragment) {
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.settle(activity)
        }
        details(activity, "Lena Roth").findViewById<View>(R.id.thirdLayout).performClick()
        AppHost.settle(activity)
        val confirm = find(activity.supportFragmentManager, tech.prirelix.global.feature.bankTransfer.delete.BeneficiaryDeleteDialog::class.java)!!
        ((confirm.requireView() as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        AppHost.settle(activity)
        assertEquals(listOf("Max A. Weber"), saved(customer).map { it.get("accountHolderName").asString })
    }
}
