/*
 * Buys the M2M plan for a new user through the app's own repository, then opens the membership
 * screen from the avatar menu and checks what it shows. The screen must display a €2.99 payment
 * title, and its view model must hold seven limits in a fixed code order. The second row of the
 * limits list must then open TPC's details showing €1,000. The account is funded before the order,
 * and both steps happen before the activity starts.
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
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import tech.prirelix.global.feature.membership.welneNia.WelneNiaFragment
import java.math.BigDecimal

/** A made-to-measure member opens the membership from the "me" menu: the plan's fee and the limits the backend counts, and a limit's details. */
@RunWith(AppTestRunner::class)
class MembershipFeesLimitsTest {

    companion object {
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun showsThePlansFeeAndTheLimits() {
        val me = ReturningUser.create(backend)
        // Deposits 100 in the first account's own currency code, under the state's lock.
        synchronized(backend.state()) { backend.state().deposit(me, me.accounts[0].get("currencyCode").asString, BigDecimal("100")) }
        runBlocking {  // the plan is bought as the plan selection does it
            val plans = MainApplication.component.provideCityRepository()
            // first() takes the plan flow's first emission; the inner first throws if no plan in
            // it has type M2M.
            val m2m = plans.getPlans().first().first { it.type == MembershipPlanType.M2M }
            plans.placeMembershipOrder(MembershipPlanOrder(m2m, me.accounts[0].get("accNumber").asString, subconfigs = mutableListOf(), summaryAccepted = true))
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.avatarIv)!!.performClick()
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.thirdItem)!!.performClick()
        AppHost.settle(activity)

        assertEquals(AppHost.describeDestination(activity), R.id.welneNiaFragment, AppHost.currentDestination(activity)!!.id)
        assertTrue(AppHost.visibleTexts(activity).contains(activity.getString(R.string.membership_title_payment, "€2.99")))
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as WelneNiaFragment
        // The list is compared whole, so both the codes and their order must match.
        assertEquals(listOf("TPC", "CSI", "FEX", "SWI", "SWE", "WLE", "WLI"), screen.viewModel.limitsLiveData.value!!.map { it.code })

        val rows = activity.findViewById<RecyclerView>(R.id.limitsRv)!!
        // Scrolling and settling lay out the row first, since findViewHolderForAdapterPosition
        // returns null for a row not yet bound.
        rows.scrollToPosition(1)
        AppHost.settle(activity)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.membershipLimitDetailsFragment, AppHost.currentDestination(activity)!!.id)
        // Position 1 opens the details of TPC, the first code in the view model's list, so one row
        // comes before the limits in the adapter.
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains(activity.getString(R.string.card_label_feesAndLimitsTPC)))
        assertTrue(AppHost.visibleTexts(activity).contains("€1,000"))
    }
}
