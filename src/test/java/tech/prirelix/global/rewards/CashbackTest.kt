package tech.prirelix.global.rewards

import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import java.math.BigDecimal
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

/**
 * The dashboard's cashback tile: a customer who has not picked a cashback country yet is shown
 * the affiliate intro; continuing opens the country search (a query naming no country lists none),
 * and the picked country opens the cashback home with the cashback its card payments earned (from the
 * backend), the picked country and the offers of that country in a grid.
 */
@RunWith(AppTestRunner::class)
class CashbackTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun pickedCountryOpensCashbackHome() {
        val customer = ReturningUser.create(backend)
        backend.state().deposit(customer, "GBP", BigDecimal("500.00"))
        backend.state().spend(customer, "GBP", BigDecimal("250.00"), "Fresh Market")
        val activity = Dashboard.open()
        Dashboard.tap(activity, activity.findViewById(R.id.bannerCl))
        assertEquals(AppHost.describeDestination(activity), R.id.affiliateIntroFragment, Dashboard.destination(activity))

        Dashboard.tap(activity, activity.findViewById(R.id.continueBtn))
        assertEquals(AppHost.describeDestination(activity), R.id.countrySearchFragment, Dashboard.destination(activity))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        Dashboard.shownEditText(activity).setText("qqq")
        AppHost.settle(activity)
        assertEquals(0, list.adapter!!.itemCount)
        Dashboard.shownEditText(activity).setText("Germ")
        AppHost.settle(activity)
        Dashboard.tap(activity, list.getChildAt(0))

        println("CASHBACK " + AppHost.describeDestination(activity) + " " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.dalvaTiaFragment, Dashboard.destination(activity))
        val texts = AppHost.visibleTexts(activity)
        assertTrue(texts.toString(), texts.any { it.contains("2.50") })   // 1% of the card payment, pending
        assertTrue(texts.toString(), texts.contains("Germany"))
        // The grid of the country's latest offers (from the backend), three in a row.
        assertTrue(texts.toString(), texts.containsAll(listOf("Urban Wear", "Stream Plus", "Paws")))
    }
}
