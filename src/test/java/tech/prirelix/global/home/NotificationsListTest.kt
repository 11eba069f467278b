/*
 * Books two GBP payments for a fresh customer, unlocks and opens the bell. It checks that the list
 * holds two notices, with the later payment above the earlier one. It then taps the top notice and
 * expects only the earlier one to remain.
 */
package tech.prirelix.global.home

import android.view.View
import android.widget.EditText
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
 * Home's bell opens the notifications list: one notice per payment received, as the backend
 * raises them, newest first; a tapped notice is dismissed from the list.
 */
@RunWith(AppTestRunner::class)
class NotificationsListTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.startForApp(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.shutdown()
        }
    }

    @Test
    fun receivedPaymentsAreListedAndDismissed() {
        val customer = ReturningUser.create(backend)
        backend.state().deposit(customer, "GBP", BigDecimal("125.40"))
        // Keeps the two deposits apart in time, so their order, and with it newest first, is never
        // a tie.
        Thread.sleep(5)
        backend.state().deposit(customer, "GBP", BigDecimal("37.25"))
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.notificationIv)!!.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.notificationsListFragment, AppHost.currentDestination(activity)!!.id)

        val list = activity.findViewById<RecyclerView>(R.id.notificationsRv)!!
        assertEquals(2, list.adapter!!.itemCount)
        val texts = AppHost.visibleTexts(activity)
        // Passes only if 37.25 is found and sits before 125.40. With 37.25 at index 2 and 125.40
        // at index 5, 2 in 0 until 5 holds. If 125.40 is missing, indexOfFirst gives -1 and the
        // range is empty.
        assertTrue(texts.toString(), texts.indexOfFirst { it.contains("37.25 GBP") } in 0 until texts.indexOfFirst { it.contains("125.40 GBP") })

        // Child 0 is the top row, which holds the 37.25 notice.
        list.getChildAt(0).findViewById<View>(R.id.secondaryText)!!.performClick()
        AppHost.settle(activity)
        // Both the adapter count and the visible texts are checked, so the notice must be gone
        // from the data as well as from the screen.
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(AppHost.visibleTexts(activity).none { it.contains("37.25 GBP") })
    }
}
