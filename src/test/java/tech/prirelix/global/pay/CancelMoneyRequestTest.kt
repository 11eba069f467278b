/*
 * Stores a pending money request from the returning user to a second customer directly in the
 * backend state, then walks the app to the request list and answers the delete question twice,
 * checking the backend's request list after each answer. views() walks the Android view tree.
 * press() walks the Compose semantics tree of the dialog, because its buttons are Compose nodes
 * with no view ids. Every read or write of backend.state() is wrapped in synchronized on that
 * object.
 */
package tech.prirelix.global.pay

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import backend.Stages
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import java.math.BigDecimal

/**
 * A customer asked another customer for £25 (taxi). From the hero sheet of home the customer opens
 * the money requests, their own requests, taps the pending one and keeps it ("no"), then taps it
 * again and deletes it: the backend stand-in no longer holds the request.
 */
@RunWith(AppTestRunner::class)
class CancelMoneyRequestTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /**
     * Yields the view first, then each descendant depth-first; a leaf gives a one-element
     * sequence, and the sequence is lazy, so first{} stops at the first match.
     */
    private fun views(v: View): Sequence<View> = sequenceOf(v) +
        (if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence())

    /** Taps the shown pending request: the question whether to delete it comes up. */
    private fun openRequest(activity: MainActivity) {
        // The pager may hold several contentLayout views, and isShown keeps only one that is
        // visible along with all its parents; first throws if none is shown.
        views(activity.findViewById<ViewPager2>(R.id.pager)!!).first { it.id == R.id.contentLayout && it.isShown }.performClick()
        AppHost.settle(activity)
    }

    /** Presses the button of the shown (Compose) dialog that reads [label]. */
    private fun press(activity: MainActivity, label: Int) {
        // The dialog's decor holds a Compose host implementing ViewRootForTest, whose
        // semanticsOwner gives the node tree; first() throws if the dialog has no Compose content.
        val root = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<ViewRootForTest>().first()
        fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(n) + n.children.asSequence().flatMap { nodes(it) }
        // Picks the first node whose Text list holds exactly the label's string and invokes its
        // OnClick action; indexing the config throws if that node has no click action.
        nodes(root.semanticsOwner.rootSemanticsNode)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == activity.getString(label) } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.settle(activity)
    }

    @Test
    fun keepsThenDeletesAPendingRequest() {
        val me = ReturningUser.create(backend)
        // The first argument is the one asking, so this request is the user's own; taxi keeps the
        // stored object for the membership check later.
        val taxi = synchronized(backend.state()) {
            val bob = backend.state().newCustomer().apply {
                firstName = "Bob"; lastName = "Stone"; phoneCountryCode = "+44"; shortenPhoneNumber = "7700900777"
                phoneVerified = true; stages.add(Stages.CUSTOMER_CREATED)
            }
            backend.state().requestMoney(me, bob, BigDecimal("25"), "GBP", "Taxi")
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        AppHost.settle(activity)
        // Opens the money requests from home.
        activity.findViewById<View>(R.id.dividerOne)!!.performClick()
        AppHost.settle(activity)
        // describeDestination is the failure message, so a wrong screen reports where the app
        // went.
        assertEquals(AppHost.describeDestination(activity), R.id.requestMoneyFragment, AppHost.currentDestination(activity)!!.id)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).any { "Bob Stone" in it })

        openRequest(activity)
        press(activity, R.string.payment_label_noKeepIt)
        // Keeping the request must leave that same object in the backend's list.
        synchronized(backend.state()) { assertTrue(taxi in backend.state().moneyRequests) }

        openRequest(activity)
        press(activity, R.string.payment_label_yesDelete)
        synchronized(backend.state()) { assertTrue(backend.state().moneyRequests.isEmpty()) }
        // The row must also disappear from the screen, not only from the backend.
        assertFalse(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).any { "Bob Stone" in it })
    }
}
