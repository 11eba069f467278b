package tech.prirelix.global.order

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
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
import tech.prirelix.global.membership.MembershipTopupTest
import tech.prirelix.global.order.CardOrderFlowTest.Companion.assertAt
import tech.prirelix.global.order.CardOrderFlowTest.Companion.click

/**
 * A customer of no paid plan orders the card of the made-to-measure plan: the caution dialog comes
 * first, then after the card choice the plan's options are customized, the free ones chosen at
 * first (so the summary says free), and continue goes on to the delivery.
 */
@RunWith(AppTestRunner::class)
class CardM2mPlanTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun theMadeToMeasurePlanIsCustomizedBeforeTheDelivery() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.phoneTv)
        activity.findViewById<RecyclerView>(R.id.cardsRv)!!.getChildAt(0).performClick()
        AppHost.settle(activity)
        // the third plan is made to measure
        activity.findViewById<RecyclerView>(R.id.plansRv)!!.getChildAt(2).findViewById<View>(R.id.itemCV)!!.performClick()
        AppHost.settle(activity)
        click(activity, R.id.actionButton)
        assertAt(activity, R.id.m2mCautionDialog)
        MembershipTopupTest.click(activity, R.id.actionButton)  // the dialog's own button
        assertAt(activity, R.id.orderPlanCardFragment)
        click(activity, R.id.plasticCardRB)
        click(activity, R.id.actionButton)

        assertAt(activity, R.id.customizePlan)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains(activity.getString(R.string.card_label_feesAndLimitsFree)))
        // each option's header shows its name as the title, not its fee
        val cardPayments = activity.findViewById<RecyclerView>(R.id.feesAndLimitsRv)!!.getChildAt(0)
        assertEquals(activity.getString(R.string.card_label_feesAndLimitsTPC), cardPayments.findViewById<TextView>(R.id.titleView)!!.text.toString())
        click(activity, R.id.button)
        assertAt(activity, R.id.cardDelivery)
    }
}
