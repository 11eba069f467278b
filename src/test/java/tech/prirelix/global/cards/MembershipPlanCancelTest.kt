/*
 * Buys the M2M plan through the app's repository, then cancels and reactivates it in the app,
 * checking the payment title on the membership screen each time. openPlan reaches the plan screen
 * through the action button inside the first row of the limits list. fee asserts the payment title
 * with a given amount. The title reads €2.99 after buying, €0.00 after the cancel dialog's
 * confirm, and €2.99 again after the reactivate dialog's action. Both dialogs return to the
 * membership screen, so openPlan is called twice.
 */
package tech.prirelix.global.cards

import android.view.View
import android.widget.EditText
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
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import java.math.BigDecimal

/** A made-to-measure member cancels the plan (no longer billed) and reactivates it from the plan screen. */
@RunWith(AppTestRunner::class)
class MembershipPlanCancelTest {

    companion object {
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    /** Views of a dialog live in its own window: looked up in the nav host's top fragment first. */
    private fun click(activity: MainActivity, id: Int) {
        // fragments.last() is read on each call, so a dialog that has just opened is searched
        // before the screen beneath it.
        val top = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        (top.view?.findViewById<View?>(id) ?: activity.findViewById<View>(id))!!.performClick()
        AppHost.settle(activity)
    }

    private fun openPlan(activity: MainActivity) {
        val rows = activity.findViewById<RecyclerView>(R.id.limitsRv)!!
        rows.scrollToPosition(0)
        AppHost.settle(activity)
        // The click goes to the row's actionButton, not to the row itself; the destination check
        // below fails if it opened anything else.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.actionButton).performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.welneNiaM2MFragment, AppHost.currentDestination(activity)!!.id)
    }

    /**
     * The visible texts serve as the failure message, so a wrong amount shows what was on screen.
     */
    private fun fee(activity: MainActivity, amount: String) =
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains(activity.getString(R.string.membership_title_payment, amount)))

    @Test
    fun cancelsThenReactivatesThePlan() {
        val me = ReturningUser.create(backend)
        synchronized(backend.state()) { backend.state().deposit(me, me.accounts[0].get("currencyCode").asString, BigDecimal("100")) }
        runBlocking {
            val plans = MainApplication.component.provideCityRepository()
            val m2m = plans.getPlans().first().first { it.type == MembershipPlanType.M2M }
            plans.placeMembershipOrder(MembershipPlanOrder(m2m, me.accounts[0].get("accNumber").asString, subconfigs = mutableListOf(), summaryAccepted = true))
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.avatarIv)
        click(activity, R.id.thirdItem)
        fee(activity, "€2.99")

        openPlan(activity)
        assertTrue(AppHost.visibleTexts(activity).contains(activity.getString(R.string.membership_description_m2mPayment, "€2.99")))
        // The badge opens the cancel dialog, and click then finds confirmButton inside that
        // dialog.
        click(activity, R.id.badge)
        assertEquals(AppHost.describeDestination(activity), R.id.cancelPlanDialog, AppHost.currentDestination(activity)!!.id)
        click(activity, R.id.confirmButton)
        assertEquals(AppHost.describeDestination(activity), R.id.welneNiaFragment, AppHost.currentDestination(activity)!!.id)
        fee(activity, "€0.00")

        openPlan(activity)
        // After the cancel, the plan screen offers retryButton, which is how reactivation is
        // reached.
        click(activity, R.id.retryButton)
        assertEquals(AppHost.describeDestination(activity), R.id.reactivatePlanDialog, AppHost.currentDestination(activity)!!.id)
        click(activity, R.id.actionBtn)
        assertEquals(AppHost.describeDestination(activity), R.id.welneNiaFragment, AppHost.currentDestination(activity)!!.id)
        fee(activity, "€2.99")
    }
}
