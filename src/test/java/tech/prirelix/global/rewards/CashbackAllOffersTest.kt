/*
 * Unlocks the returning customer and passes the affiliate intro. It picks the first country listed
 * for "Germ" and opens the cashback home, then its view-all link. There it checks three offers,
 * then scrolls the category row until the sports tab is bound. Tapping that tab must keep City
 * Bikes and drop Fresh Market.
 */
package tech.prirelix.global.rewards

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CashbackBalanceBindingImpl
import backend.BackendServer
import java.time.Duration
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
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.cashback.affiliate.home.DalvaTiaFragment

/**
 * "View all" of the cashback home lists all offers of the picked country (from the backend); a
 * category tab keeps only that category's offers.
 */
@RunWith(AppTestRunner::class)
class CashbackAllOffersTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun categoryTabFiltersAllOffers() {
        ReturningUser.create(backend)
        val activity = Dashboard.open()
        Dashboard.tap(activity, activity.findViewById(R.id.bannerCl))
        Dashboard.tap(activity, activity.findViewById(R.id.continueBtn))
        Dashboard.shownEditText(activity).setText("Germ")
        AppHost.settle(activity)
        // getChildAt(0) is the first laid-out row, so the query must put the wanted country on
        // top.
        Dashboard.tap(activity, activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))
        assertEquals(AppHost.describeDestination(activity), R.id.dalvaTiaFragment, Dashboard.destination(activity))

        // single fails unless exactly one cashback home is among the nav host's children.
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<DalvaTiaFragment>().single()
        // The link is reached through the data binding stored as the root view's tag, cast to its
        // generated class.
        Dashboard.tap(activity, (home.requireView().getTag(R.id.dataBinding) as CashbackBalanceBindingImpl).latestViewAllTv)
        assertEquals(AppHost.describeDestination(activity), R.id.cashbackAllOffersFragment, Dashboard.destination(activity))
        val all = AppHost.visibleTexts(activity)
        assertTrue(all.toString(), all.containsAll(listOf("Fresh Market", "City Bikes", "Urban Wear")))

        // The tabs fill the row one at a time: the sports tab is scrolled to and picked.
        val tabs = activity.findViewById<RecyclerView>(R.id.categoriesRv)
        // Position 0 is skipped; each later position is scrolled to and idled so its holder is
        // bound, else the lookup returns null. The sequence is lazy, so scrolling stops at the
        // first tab whose text equals the sports label.
        val sports = (1 until tabs.adapter!!.itemCount).asSequence().map { position ->
            tabs.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            tabs.findViewHolderForAdapterPosition(position)!!.itemView as TextView
        }.first { it.text.toString() == activity.getString(R.string.cashback_label_categorySports) }
        Dashboard.tap(activity, sports)
        // Texts are read again after the tap has settled, so they reflect the filtered list.
        val filtered = AppHost.visibleTexts(activity)
        assertTrue(filtered.toString(), filtered.contains("City Bikes"))
        assertFalse(filtered.toString(), filtered.contains("Fresh Market"))
    }
}
