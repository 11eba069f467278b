package tech.prirelix.global

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import backend.BackendServer
import backend.Stages
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import runner.AppHost
import runner.AppTestRunner

/**
 * Observers and click listeners of the shared dispatchers, joined where they belong: the app's
 * connection line shows once the network is lost; the approved screen's close button asks before it
 * logs the customer out.
 */
@RunWith(AppTestRunner::class)
class DispatcherCasesTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /**
     * Fails on a hidden or disabled view instead of clicking it unseen, then lets the app run.
     */
    private fun tap(activity: MainActivity, view: View) {
        assertTrue(view.isShown && view.isEnabled)
        view.performClick()
        AppHost.settle(activity)
    }

    @Test
    fun connectionLineShowsWithoutNetwork() {
        val activity = AppHost.start()
        val line = activity.findViewById<View>(R.id.onlineTv)
        assertFalse(line.isShown)
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork
        // Copied first so a callback that unregisters while handling the loss does not change the
        // collection being walked; needs an active network.
        shadowOf(manager).networkCallbacks.toList().forEach { it.onLost(network!!) }
        AppHost.settle(activity)
        assertTrue(line.isShown)
    }

    @Test
    fun approvedScreenAsksBeforeLoggingOut() {
        val customer = ReturningUser.create(backend)
        // Without this stage the customer is approved but not yet created, so unlocking lands on
        // the approved screen.
        synchronized(backend.state()) { customer.stages.remove(Stages.CUSTOMER_CREATED) }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.approvedFragment, AppHost.currentDestination(activity)!!.id)

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The navigation button is taken as the toolbar's first ImageButton child.
        tap(activity, (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Asked first: still on the approved screen
        assertEquals(R.id.approvedFragment, AppHost.currentDestination(activity)!!.id)
        tap(activity, dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // Confirming the dialog leaves the approved screen.
        assertNotEquals(AppHost.describeDestination(activity), R.id.approvedFragment, AppHost.currentDestination(activity)!!.id)
    }
}
