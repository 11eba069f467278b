/*
 * Reaches the cashback home through the same intro, country search and first-result steps as the
 * other cashback tests, then taps the how-to card found through the home's data binding. It checks
 * the destination, that both the pager and the tab layout hold three items, and that the first
 * step's number and text are visible.
 */
package tech.prirelix.global.rewards

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding2.CashbackBalanceBindingImpl
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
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
import tech.prirelix.global.feature.cashback.affiliate.home.DalvaTiaFragment

/** The cashback home's how-to opens the affiliate steps: one page and one tab per step, the first shown. */
@RunWith(AppTestRunner::class)
class CashbackHowToTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun howToShowsTheAffiliateSteps() {
        ReturningUser.create(backend)
        val activity = Dashboard.open()
        Dashboard.tap(activity, activity.findViewById(R.id.bannerCl))
        Dashboard.tap(activity, activity.findViewById(R.id.continueBtn))
        Dashboard.shownEditText(activity).setText("Germ")
        AppHost.settle(activity)
        Dashboard.tap(activity, activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))
        // The home is the only DalvaTiaFragment among the nav host's children; single throws
        // otherwise.
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<DalvaTiaFragment>().single()
        Dashboard.tap(activity, (home.requireView().getTag(R.id.dataBinding) as CashbackBalanceBindingImpl).howToCl)

        // Writes the destination and texts to test output for diagnosis; it asserts nothing.
        println("HOWTO " + AppHost.describeDestination(activity) + " " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.affiliateHowToFragment, Dashboard.destination(activity))
        // Pages and tabs are counted separately, so the pager and its tabs must both have three
        // items.
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        assertEquals(3, activity.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        val texts = AppHost.visibleTexts(activity)
        // Only the first page is checked: "1" and the first step's string must both appear as
        // exact visible texts.
        assertTrue(texts.toString(), texts.containsAll(listOf("1", activity.getString(R.string.cashback_label_affiliateStep1))))
    }
}
