package tech.prirelix.global.transfer

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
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

    private fun dump(activity: MainActivity, tag: String) {
        println("DEST $tag " + AppHost.describeDestination(activity))
        println("TEXTS $tag " + AppHost.visibleTexts(activity))
    }

    @Test
    fun probe() {
        val customer = ReturningUser.create(backend)
        backend.state().deposit(customer, "GBP", java.math.BigDecimal("500.00"))
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        try { AppHost.settle(activity) } catch (e: Throwable) { println("HOME CRASH " + e) }
        try { AppHost.settle(activity) } catch (e: Throwable) { println("HOME CRASH " + e) }
        activity.getNavController().navigate(R.id.toBankTransfer, null, androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.mainFragment, true).build())
        try { AppHost.settle(activity) } catch (e: Throwable) { println("HOME CRASH2 " + e) }
        try { AppHost.settle(activity) } catch (e: Throwable) { println("HOME CRASH3 " + e) }
        dump(activity, "list")
        click(activity, R.id.container)
        dump(activity, "quote")
        click(activity, R.id.sourceContainer)
        dump(activity, "country")
        val countries = activity.findViewById<RecyclerView>(R.id.countriesRv)
        println("COUNTRIES " + countries.adapter?.itemCount + " children " + countries.childCount)
        countries.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHost.settle(activity)
        dump(activity, "quote2")
        click(activity, R.id.feeDivider)
        dump(activity, "currency")
        val currencies = activity.findViewById<RecyclerView>(R.id.currenciesRv)
        println("CURRENCIES " + currencies.adapter?.itemCount + " children " + currencies.childCount)
        currencies.scrollToPosition(1)
        AppHost.settle(activity)
        currencies.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHost.settle(activity)
        dump(activity, "quote2b")
        activity.findViewById<EditText>(R.id.sendingAmount).setText("100")
        AppHost.settle(activity)
        dump(activity, "quote3")
        click(activity, R.id.actionButton)
        dump(activity, "add")
        val form = activity.findViewById<RecyclerView>(R.id.recyclerView)
        println("FORM " + form.adapter?.itemCount + " children " + form.childCount)
        println("BENEFICIARIES " + backend.state())
        assertEquals(R.id.garteNorFragment, AppHost.currentDestination(activity)!!.id)
    }
}
