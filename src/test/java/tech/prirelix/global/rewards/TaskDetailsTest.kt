package tech.prirelix.global.rewards

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.rewards.taskDetails.TaskDetailsDialog

/**
 * A task row of the rewards list opens the details of a task still in progress (from the backend):
 * its name and how many steps are still to go.
 */
@RunWith(AppTestRunner::class)
class TaskDetailsTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun taskRowOpensItsDetails() {
        ReturningUser.create(backend)
        val activity = Dashboard.open()
        Dashboard.tap(activity, activity.findViewById(R.id.bottomCl))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Position 0 is the header with the collect cards; the second task row is scrolled to.
        list.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Add a profile photo", row.findViewById<TextView>(R.id.subtitleView).text.toString())
        Dashboard.tap(activity, row.findViewById(R.id.rootLayout))

        assertEquals(AppHost.describeDestination(activity), R.id.taskDetailsDialog, Dashboard.destination(activity))
        val dialog = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<TaskDetailsDialog>().single().requireView()
        assertEquals("Add a profile photo", dialog.findViewById<TextView>(R.id.descriptionView).text.toString())
        assertEquals(activity.getString(R.string.rewards_label_redeemComplete, "1"), dialog.findViewById<TextView>(R.id.titleView).text.toString())
    }
}
