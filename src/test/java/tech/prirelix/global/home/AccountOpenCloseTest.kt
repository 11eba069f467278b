/*
 * Opens and closes currency accounts through home's screens and checks the outcome on the
 * backend's customer.accounts codes, not only on screen. Each test seeds a customer, may add
 * accounts with backend.state().deposit before unlocking, and then reaches the account screens
 * through heroSheet and closeSheetOf. The top helper is where buttons of the sheet or screen being
 * driven are looked up.
 */
package tech.prirelix.global.home

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * Accounts from the hero sheet: its last item opens a new account in a currency picked from the
 * backend's list; an account's details offer to close it, which the close sheet refuses while the
 * account holds money and otherwise does on the backend after a confirmation.
 */
@RunWith(AppTestRunner::class)
class AccountOpenCloseTest {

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

    /**
     * Takes the last child fragment of the primary navigation fragment as the one in front, so a
     * sheet shown over a screen is the one returned.
     */
    private fun top(activity: MainActivity): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /**
     * Gathers the text of every TextView under a view, depth-first; other views add nothing. A row
     * therefore matches on any label it holds, for example "Euro" in a currency row.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun unlock(): MainActivity {
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        return activity
    }

    /** Opens home's hero sheet: its rows (the accounts, then the new-account item). */
    private fun heroSheet(activity: MainActivity): List<View> {
        // Only the rows that accountsRv has laid out as children are read, so a row scrolled out
        // of view would not be in the list.
        top(activity).requireView().findViewById<View>(R.id.closeButton)!!.performClick()
        AppHost.settle(activity)
        val rows = activity.findViewById<RecyclerView>(R.id.accountsRv)!!
        return (0 until rows.childCount).map { rows.getChildAt(it) }
    }

    /** Opens the details of the account in [currencyName] from the hero sheet, then its close sheet. */
    private fun closeSheetOf(activity: MainActivity, currencyName: String): Fragment {
        // first throws when no row shows the currency name, so a missing account fails at this
        // step.
        heroSheet(activity).first { currencyName in texts(it) }.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.accountDetailsFragment, AppHost.currentDestination(activity)!!.id)
        activity.findViewById<View>(R.id.closeActionTv)!!.performClick()
        AppHost.settle(activity)
        return top(activity)
    }

    @Test
    fun newCurrencyAccountIsOpened() {
        val customer = ReturningUser.create(backend)
        val activity = unlock()
        heroSheet(activity).last().performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.accountAddNewFragment, AppHost.currentDestination(activity)!!.id)
        // The row is picked by its shown name "Euro", while the backend stores the code, which is
        // why the check after the primary button expects EUR appended after GBP.
        val currencies = activity.findViewById<RecyclerView>(R.id.currenciesRv)!!
        (0 until currencies.childCount).map { currencies.getChildAt(it) }.first { "Euro" in texts(it) }.performClick()
        AppHost.settle(activity)
        top(activity).requireView().findViewById<View>(R.id.primaryButton)!!.performClick()
        AppHost.settle(activity)

        assertEquals(AppHost.describeDestination(activity), R.id.accountsFragment, AppHost.currentDestination(activity)!!.id)
        assertEquals(listOf("GBP", "EUR"), customer.accounts.map { it.get("currencyCode").asString })
    }

    @Test
    fun accountWithMoneyIsNotClosedAndEmptyOneIs() {
        val customer = ReturningUser.create(backend)
        // After these deposits the customer holds GBP, EUR with 20.00 and USD with zero, as the
        // assertion below shows; only the empty USD account may be closed.
        backend.state().deposit(customer, "EUR", BigDecimal("20.00"))
        backend.state().deposit(customer, "USD", BigDecimal.ZERO)
        val activity = unlock()
        closeSheetOf(activity, "Euro").requireView().findViewById<View>(R.id.titleView)!!.performClick()
        AppHost.settle(activity)
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(warning.findViewById<TextView>(android.R.id.message)!!.text.isNotBlank())
        // Dismissing the warning with its positive button must leave all three accounts on the
        // backend.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle(activity)
        assertEquals(listOf("GBP", "EUR", "USD"), customer.accounts.map { it.get("currencyCode").asString })

        // Back leaves the current screen so the hero sheet can be reached again for the USD
        // account.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle(activity)
        // For the empty account the close sheet's confirmation closes it through its negative
        // button, after which USD is gone from the backend.
        closeSheetOf(activity, "US Dollar").requireView().findViewById<View>(R.id.titleView)!!.performClick()
        AppHost.settle(activity)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppHost.settle(activity)
        assertEquals(listOf("GBP", "EUR"), customer.accounts.map { it.get("currencyCode").asString })
    }

    @Test
    fun accountWithLessThanOneUnitIsNotClosed() {
        val customer = ReturningUser.create(backend)
        // 0.50 is below one whole unit but not zero, and the close sheet still refuses it.
        backend.state().deposit(customer, "USD", BigDecimal("0.50"))
        val activity = unlock()
        closeSheetOf(activity, "US Dollar").requireView().findViewById<View>(R.id.titleView)!!.performClick()
        AppHost.settle(activity)
        // 50 cents are money: the sheet warns, with no button to close the account
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(View.GONE, warning.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle(activity)
        assertEquals(listOf("GBP", "USD"), customer.accounts.map { it.get("currencyCode").asString })
    }
}
