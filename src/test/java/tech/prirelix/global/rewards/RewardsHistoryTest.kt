package tech.prirelix.global.rewards

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
 * A customer who topped up finds the finished tasks on the rewards screen's collect cards and
 * collects the first: after a pull to refresh the rewards history lists it; the points card opens
 * the redeem status.
 */
@RunWith(AppTestRunner::class)
class RewardsHistoryTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun collectedTaskIsInTheHistory() {
        val customer = ReturningUser.create(backend)
        backend.state().deposit(customer, "EUR", BigDecimal("40.00"))
        val activity = Dashboard.open()
        Dashboard.tap(activity, activity.findViewById(R.id.bottomCl))
        assertEquals(AppHost.describeDestination(activity), R.id.rewardsFragment, Dashboard.destination(activity))

        // The collect cards hold the finished tasks; the first is collected.
        val cards = activity.findViewById<View>(R.id.tasksView)
        val task = cards.findViewById<TextView>(R.id.titleTv).text.toString()
        assertTrue(task, task in listOf("Open your account", "Top up your account"))
        Dashboard.tap(activity, cards.findViewById(R.id.button))
        // The list is pulled down to refresh it.
        val swipe = activity.findViewById<View>(R.id.recyclerView).parent as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppHost.settle(activity)

        Dashboard.tap(activity, activity.findViewById(R.id.actionButton))
        assertEquals(AppHost.describeDestination(activity), R.id.rewardsHistoryFragment, Dashboard.destination(activity))
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains(task))

        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle(activity)
        Dashboard.tap(activity, activity.findViewById(R.id.cardView))
        assertEquals(AppHost.describeDestination(activity), R.id.redeemStatusDialog, Dashboard.destination(activity))
    }
}
