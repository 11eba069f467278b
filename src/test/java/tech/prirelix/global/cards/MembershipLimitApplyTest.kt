/*
 * Raises the card payment limit of a user on the M2M plan and checks that the new amount is shown.
 * The plan is bought through the app's repository before the app starts. The test then opens the
 * membership screen, the card payments limit and its customize screen. It picks the option with
 * code TPC2, applies it in a confirm dialog and leaves the success dialog with the back button.
 * Two helpers cover every step: click finds an id in the top fragment first, and clickRow scrolls
 * a list before clicking a row.
 */
package tech.prirelix.global.cards

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.MainApplication
import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import java.math.BigDecimal

/** A made-to-measure member raises the card payment limit to the 5,000 option: the limit details then show the raised limit. */
@RunWith(AppTestRunner::class)
class MembershipLimitApplyTest {

    companion object {
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, id: Int) {
        // The nav host's last fragment is the top one, dialogs included. Its own view is searched
        // first and the whole activity only if that finds nothing; !! fails the test if neither
        // does.
        val top = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        (top.view?.findViewById<View?>(id) ?: activity.findViewById<View>(id))!!.performClick()
        AppHost.settle(activity)
    }

    private fun clickRow(activity: MainActivity, list: Int, position: Int) {
        val rows = activity.findViewById<RecyclerView>(list)!!
        // Brings the row on screen so that its view holder exists when it is looked up.
        rows.scrollToPosition(position)
        AppHost.settle(activity)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppHost.settle(activity)
    }

    @Test
    fun appliesAHigherCardPaymentLimit() {
        val me = ReturningUser.create(backend)
        val account = me.accounts[0]
        synchronized(backend.state()) { backend.state().deposit(me, account.get("currencyCode").asString, BigDecimal("100")) }
        runBlocking {
            val plans = MainApplication.component.provideCityRepository()
            val m2m = plans.getPlans().first().first { it.type == MembershipPlanType.M2M }
            plans.placeMembershipOrder(MembershipPlanOrder(m2m, account.get("accNumber").asString, subconfigs = mutableListOf(), summaryAccepted = true))
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.avatarIv)
        click(activity, R.id.thirdItem)
        clickRow(activity, R.id.limitsRv, 1)  // card payments
        click(activity, R.id.actionButton)
        assertEquals(AppHost.describeDestination(activity), R.id.customizeLimitFragment, AppHost.currentDestination(activity)!!.id)
        val options = activity.findViewById<RecyclerView>(R.id.subconfigsRv)!!
        // The option's index comes from the adapter's current list. If no option has code TPC2,
        // indexOfFirst gives -1 and the row lookup fails.
        clickRow(activity, R.id.subconfigsRv, (options.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as MembershipSubConfig).code == "TPC2" })
        click(activity, R.id.actionButton)
        assertEquals(AppHost.describeDestination(activity), R.id.applyLimitDialog, AppHost.currentDestination(activity)!!.id)
        click(activity, R.id.applyButton)
        assertEquals(AppHost.describeDestination(activity), R.id.applySuccessDialog, AppHost.currentDestination(activity)!!.id)
        // A back press leaves the success dialog, and the screen it returns to must show €5,000.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle(activity)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains("€5,000"))
    }
}
