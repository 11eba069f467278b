package tech.prirelix.global.home

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemStatusBinding
import backend.BackendServer
import java.math.BigDecimal
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.TimeZone
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.transactions.picker.MonthPickerDialogFragment

/**
 * Home's transactions list loads the account's transactions from the backend a page (10) at a
 * time as the list is scrolled to its end; its month button opens the month picker, which offers
 * only the months from the account's opening to today, and picking one closes it.
 */
@RunWith(AppTestRunner::class)
class TransactionsPagingTest {

    companion object {
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun listLoadsPageByPageAndMonthPickerOffersTheAccountsMonths() {
        val customer = ReturningUser.create(backend)
        for (i in 1..25) backend.state().deposit(customer, "GBP", BigDecimal(i))
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)

        // the pages the list has shown so far, not yet all 25 transactions and their day header
        val list = activity.findViewById<RecyclerView>(R.id.transactionsRv)!!
        assertTrue(list.adapter!!.itemCount.toString(), list.adapter!!.itemCount < 26)
        // rows reused on the way back up show their own transactions again, not the ones they showed last
        val amounts = { (0 until list.childCount).mapNotNull { (DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? ItemStatusBinding)?.primaryTv?.text?.toString() } }
        val top = amounts()
        repeat(3) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.scrollBy(0, 10)
            AppHost.settle(activity)
        }
        assertEquals(26, list.adapter!!.itemCount)
        list.scrollBy(0, -100000)
        AppHost.settle(activity)
        assertTrue(top.toString(), top.isNotEmpty())
        assertEquals(top, amounts().take(top.size))

        activity.findViewById<View>(R.id.actionBtn)!!.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.monthPickerDialogFragment, AppHost.currentDestination(activity)!!.id)
        val today = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val picker = (activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as MonthPickerDialogFragment).binding
        assertEquals(listOf(DateFormatSymbols().months[today.get(Calendar.MONTH)]),
            picker.startPicker.displayedValues.toList())
        assertEquals(listOf(today.get(Calendar.YEAR).toString()),
            picker.endPicker.displayedValues.toList())
        picker.root.findViewById<View>(R.id.confirmButton)!!.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.mainFragment, AppHost.currentDestination(activity)!!.id)
    }
}
