package tech.prirelix.global.rewards

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * The dashboard's rewards tile shows the reward tasks the backend counts as finished, whose points
 * can be collected (not those still in progress);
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
    fun cryptoTileOpensCryptoWallet() {
        ReturningUser.create(backend)
        val activity = Dashboard.open()
        Dashboard.tap(activity, activity.findViewById(R.id.toolbarCl))
        assertEquals(AppHost.describeDestination(activity), R.id.cryptoDashboardFragment, Dashboard.destination(activity))
    }
}
