/*
 * Adds a beneficiary whose form has a choice field, finding rows by the text they show rather than
 * by position. row() scrolls each adapter position into view and matches it on texts(), which
 * gathers every TextView text under a view, so rows off-screen are still reached. find() limits id
 * lookups to one fragment because other screens reuse the same ids, and row() takes a root for the
 * same reason. The form is checked twice: saving without a type must mark that row, and saving
 * after picking one must reach the confirmation.
 */
package tech.prirelix.global.transfer

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.bankTransfer.country.PayPriteToFragment
import tech.prirelix.global.feature.bankTransfer.country.search.PayPriteToSearchFragment

/**
 * A new beneficiary in the United States (found by the country search): the stand-in's form there
 * has an account type to pick.
 * Saved with no type picked, the form marks that row; picked from the option list, the type shows
 * on the form and the beneficiary is saved with it, going on to the transfer's confirmation.
 */
@RunWith(AppTestRunner::class)
class BeneficiaryPickerTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /**
     * Settling after every tap lets the next lookup see the resulting screen.
     */
    private fun click(activity: MainActivity, view: View) {
        view.performClick()
        AppHost.settle(activity)
    }

    /**
     * EditText and buttons are TextViews too, so typed values and button labels are included;
     * children are collected depth-first in layout order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown fragment of [type] (home has views under the same ids too). */
    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? =
        manager.fragments.filterIsInstance(type).firstOrNull() ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    /** The row of the list [listId] (under [root]) showing [text], scrolled into view. */
    private fun row(activity: MainActivity, listId: Int, text: String, root: View = activity.window.decorView): View {
        // The default root is the whole window; the country search passes its own view because the
        // form uses the same recyclerView id.
        val list = root.findViewById<RecyclerView>(listId)!!
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            AppHost.settle(activity)
            // A position with no bound holder after the scroll is skipped rather than failing.
            val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            // Substring match: "USD" matches a row whose text merely contains the code.
            if (texts(row).any { text in it }) return row
        }
        // The error names the visible texts, to show what the screen held instead.
        error("no row with $text in " + AppHost.visibleTexts(activity))
    }

    @Test
    fun accountTypePickedFromItsOptions() {
        val customer = ReturningUser.create(backend)
        backend.state().deposit(customer, "GBP", BigDecimal("500.00"))
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, activity.findViewById(R.id.closeButton))
        click(activity, find(activity.supportFragmentManager, pritefen.PriteFenBottomSheetFragment::class.java)!!.requireView().findViewById(R.id.separatorView))
        click(activity, activity.findViewById(R.id.container))
        click(activity, activity.findViewById(R.id.sourceContainer))
        // The country list's title opens its search
        click(activity, find(activity.supportFragmentManager, PayPriteToFragment::class.java)!!.requireView().findViewById(R.id.titleView))
        val search = find(activity.supportFragmentManager, PayPriteToSearchFragment::class.java)!!.requireView()
        // A lowercase partial query; the search must still list the full country name.
        search.findViewById<EditText>(R.id.searchInput).setText("united st")
        AppHost.settle(activity)
        click(activity, row(activity, R.id.recyclerView, "United States", search))
        click(activity, activity.findViewById(R.id.feeDivider))
        click(activity, row(activity, R.id.currenciesRv, "USD"))
        activity.findViewById<EditText>(R.id.sendingAmount)!!.setText("100")
        AppHost.settle(activity)
        click(activity, activity.findViewById(R.id.actionButton))
        assertEquals(AppHost.describeDestination(activity), R.id.garteNorFragment, AppHost.currentDestination(activity)!!.id)

        val form = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val inputs = mapOf("Account holder name" to "Ann Lee", "Routing number" to "026009593", "Account number" to "12345678")
        // Only laid-out rows are filled; rows without an input layout, such as the account-type
        // row, are skipped.
        for (i in 0 until form.childCount) {
            val layout = form.getChildAt(i).findViewById<TextInputLayout>(R.id.propertyInputLayout) ?: continue
            // getValue throws for a hint missing from inputs, so an extra text field on the form
            // fails the test here.
            layout.editText!!.setText(inputs.getValue(layout.hint.toString()))
        }
        AppHost.settle(activity)
        // The save button is looked up under the form's parent because another layout holds a
        // retryButton too.
        val save = (form.parent as View).findViewById<View>(R.id.retryButton)
        click(activity, save)
        val typeRow = row(activity, R.id.recyclerView, "Account type")
        // The missing type is shown as an error on the row's title, not on an input layout.
        assertEquals(activity.getString(R.string.general_error_incorrectField), typeRow.findViewById<TextView>(R.id.titleView).error?.toString())

        click(activity, typeRow)
        assertEquals(AppHost.describeDestination(activity), R.id.paymentPropertyPickerFragment, AppHost.currentDestination(activity)!!.id)
        // The picker's list has the id recycler, unlike the form's recyclerView.
        click(activity, row(activity, R.id.recycler, "Savings"))
        assertEquals(R.id.garteNorFragment, AppHost.currentDestination(activity)!!.id)
        // The picked option replaces the row's title text.
        assertEquals("Savings", row(activity, R.id.recyclerView, "Account type").findViewById<TextView>(R.id.titleView).text.toString())
        val form2 = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The form's list is looked up again after returning from the picker, and the second save
        // must go through to the confirmation.
        click(activity, (form2.parent as View).findViewById(R.id.retryButton))
        assertEquals(AppHost.describeDestination(activity), R.id.payBeneficiaryConfirmFragment, AppHost.currentDestination(activity)!!.id)
    }
}
