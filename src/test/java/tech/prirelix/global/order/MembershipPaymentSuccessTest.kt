package tech.prirelix.global.order

import android.view.View
import android.widget.EditText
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
import java.math.BigDecimal

/**
 * A customer with £100 takes the made-to-measure plan without a card: from the card choice the
 * plan alone, its free options, the summary and the payment; the stand-in took the plan's pro-rata
 * fee and issued no card, the payment-success screen shows and its button goes home.
 */
@RunWith(AppTestRunner::class)
class MembershipPaymentSuccessTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun thePlanAloneIsPaid() {
        val me = ReturningUser.create(backend)
        synchronized(backend.state()) { backend.state().deposit(me, "GBP", BigDecimal("100")) }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.phoneTv)
        activity.findViewById<RecyclerView>(R.id.cardsRv)!!.getChildAt(0).performClick()
        AppHost.settle(activity)
        activity.findViewById<RecyclerView>(R.id.plansRv)!!.getChildAt(2).findViewById<View>(R.id.itemCV)!!.performClick()
        AppHost.settle(activity)
        click(activity, R.id.actionButton)
        MembershipTopupTest.click(activity, R.id.actionButton)  // the caution dialog's button
        assertAt(activity, R.id.orderPlanCardFragment)
        assertTrue(activity.findViewById<View>(R.id.footerText)!!.isShown)  // offered: the plan is not held yet
        click(activity, R.id.footerText)  // the plan without a card
        assertAt(activity, R.id.customizePlan)
        click(activity, R.id.button)
        assertAt(activity, R.id.orderSummary)
        click(activity, R.id.actionButton)

        assertAt(activity, R.id.paymentSuccess)
        synchronized(backend.state()) {
            assertEquals(1, me.cards.size)
            assertEquals(0, BigDecimal("100").subtract(MembershipTopupTest.proRata("2.99"))
                .compareTo(me.accounts[0].get("balance").asBigDecimal))
        }
        click(activity, R.id.okBtn)
        assertAt(activity, R.id.mainFragment)
    }
}
