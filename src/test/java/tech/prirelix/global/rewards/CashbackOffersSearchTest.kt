/*
 * Walks to the all-offers screen as the other cashback tests do, then taps its empty-state text
 * view, found through the screen's binding, to open the search destination. Two queries go into
 * whichever EditText is shown. "pet" must list Paws but not Urban Wear, and "zzz" must show the
 * empty-search message formatted with the query and no offers. Each query is settled before the
 * visible texts are read.
 */
package tech.prirelix.global.rewards

import androidx.recyclerview.widget.RecyclerView
import app.binding2.CashbackBalanceBindingImpl
import app.binding2.OffersBindingImpl
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.cashback.affiliate.all.CashbackAllOffersFragment
import tech.prirelix.global.feature.cashback.affiliate.home.DalvaTiaFragment

/**
 * The all-offers screen's search: a query keeps the country's offers (from the backend) whose brand or
 * category label contains it; a query matching none shows the empty-search message.
 */
@RunWith(AppTestRunner::class)
class CashbackOffersSearchTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /**
     * Returns the one fragment of type T under the nav host; reified T lets filterIsInstance check
     * it at run time, and single throws on none or several.
     */
    private inline fun <reified T> shown(activity: tech.prirelix.global.MainActivity): T =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun queryKeepsMatchingOffers() {
        ReturningUser.create(backend)
        val activity = Dashboard.open()
        Dashboard.tap(activity, activity.findViewById(R.id.bannerCl))
        Dashboard.tap(activity, activity.findViewById(R.id.continueBtn))
        Dashboard.shownEditText(activity).setText("Germ")
        AppHost.settle(activity)
        Dashboard.tap(activity, activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))
        val home = shown<DalvaTiaFragment>(activity)
        Dashboard.tap(activity, (home.requireView().getTag(R.id.dataBinding) as CashbackBalanceBindingImpl).latestViewAllTv)
        val all = shown<CashbackAllOffersFragment>(activity)
        // The tap target is the offers binding's emptyStateTv; the next check proves it opens
        // search.
        Dashboard.tap(activity, (all.requireView().getTag(R.id.dataBinding) as OffersBindingImpl).emptyStateTv)
        assertEquals(AppHost.describeDestination(activity), R.id.cashbackAllOffersSearchFragment, Dashboard.destination(activity))

        // setText replaces the whole query, so each case starts fresh; settling lets the list
        // update before reading.
        Dashboard.shownEditText(activity).setText("pet")   // the category label of Paws
        AppHost.settle(activity)
        println("SEARCH " + AppHost.visibleTexts(activity))
        val found = AppHost.visibleTexts(activity)
        assertTrue(found.toString(), found.contains("Paws"))
        assertFalse(found.toString(), found.contains("Urban Wear"))

        Dashboard.shownEditText(activity).setText("zzz")
        AppHost.settle(activity)
        val none = AppHost.visibleTexts(activity)
        // The expected message is formatted from the string resource with the query, so wording
        // changes do not break it.
        assertTrue(none.toString(), none.contains(activity.getString(R.string.cashback_label_emptySearch, "zzz")))
        assertFalse(none.toString(), none.contains("Paws"))
    }
}
