package tech.prirelix.global.rewards

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import java.math.BigDecimal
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
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.rewards.taskDetails.TaskDetailsDialog

/**
 * The dashboard's rewards tile shows the reward tasks the backend counts as finished, whose points
 * can be collected (not those still in progress); a ready task's row and an in-progress one's open
 * their own details;
 * the crypto tile opens the crypto wallet's dashboard.
 */
@RunWith(AppTestRunner::class)
class RewardsTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun rewardTasksFromTheBackend() {
        ReturningUser.create(backend)
        val activity = Dashboard.open()
        Dashboard.tap(activity, activity.findViewById(R.id.bottomCl))
        assertEquals(AppHost.describeDestination(activity), R.id.rewardsFragment, Dashboard.destination(activity))
        val texts = AppHost.visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Open your account", "Order your first card")))
        assertTrue(texts.toString(), "Send money three times" !in texts)   // still in progress: nothing to collect

        // Scrolled down row by row, the recycled rows 5 to 8 show their own tasks, not the first four again.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = (1..8).map { p ->
            list.scrollToPosition(p)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            list.findViewHolderForAdapterPosition(p)!!.itemView.findViewById<TextView>(R.id.subtitleView).text.toString()
        }
        assertEquals(listOf("Top up your account", "Top up three times", "Send money", "Send money three times"), shown.drop(4))
    }

    @Test
    fun readyAndInProgressTasksOpenTheirOwnDetails() {
        ReturningUser.create(backend)
        val activity = Dashboard.open()
        Dashboard.tap(activity, activity.findViewById(R.id.bottomCl))
        // The customer holds a card, so "Order your first card" is done (1 of 1) and ready to collect.
        val ready = openDetails(activity, 3)
        assertEquals("Order your first card" to activity.getString(R.string.rewards_label_redeemComplete, "0"), ready.shown())
        ready.requireDialog().onBackPressed()   // the back key goes to the dialog's window
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.rewardsFragment, Dashboard.destination(activity))
        // No profile photo yet: 0 of 1 done.
        assertEquals("Add a profile photo" to activity.getString(R.string.rewards_label_redeemComplete, "1"), openDetails(activity, 2).shown())
    }

    /** A pull to refresh loads the tasks again (a top-up made meanwhile finishes its task) and stops its spinner. */
    @Test
    fun pullToRefreshLoadsTheTasksAgain() {
        val customer = ReturningUser.create(backend)
        val activity = Dashboard.open()
        Dashboard.tap(activity, activity.findViewById(R.id.bottomCl))
        backend.state().deposit(customer, "EUR", BigDecimal("40.00"))   // finishes "Top up your account"
        val swipe = activity.findViewById<View>(R.id.recyclerView).parent as SwipeRefreshLayout
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f))
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, swipe.width / 2f, y, 0))
        // The pull shows the spinner; the listener is called at the end of a view animation Robolectric does not draw.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppHost.settle(activity)
        assertFalse(swipe.isRefreshing)
        assertEquals("Top up your account" to activity.getString(R.string.rewards_label_redeemComplete, "0"), openDetails(activity, 5).shown())
    }

    /** Taps the task row at [position] (0 is the header) and answers the details dialog it opens. */
    private fun openDetails(activity: MainActivity, position: Int): TaskDetailsDialog {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.rootLayout)
        assertTrue(row.isShown && row.isEnabled)
        Dashboard.tap(activity, row)
        assertEquals(AppHost.describeDestination(activity), R.id.taskDetailsDialog, Dashboard.destination(activity))
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<TaskDetailsDialog>().single()
    }

    /** The details' description and progress label. */
    private fun TaskDetailsDialog.shown() = requireView().run {
        findViewById<TextView>(R.id.descriptionView).text.toString() to findViewById<TextView>(R.id.titleView).text.toString()
    }

    @Test
    fun cryptoTileOpensCryptoWallet() {
        ReturningUser.create(backend)
        val activity = Dashboard.open()
        Dashboard.tap(activity, activity.findViewById(R.id.toolbarCl))
        assertEquals(AppHost.describeDestination(activity), R.id.cryptoDashboardFragment, Dashboard.destination(activity))
    }
}
