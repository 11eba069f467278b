package tech.prirelix.global.order

import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.membership.MembershipTopupTest.Companion.payOnCardScreen
import tech.prirelix.global.order.CardOrderFlowTest.Companion.assertAt
import tech.prirelix.global.order.CardOrderFlowTest.Companion.click
import tech.prirelix.global.order.CardOrderFlowTest.Companion.orderToSummary
import java.math.BigDecimal

/**
 * The order that waits for a top-up goes on by itself once the money is there: from the top-up
 * screen the customer tops up £20 by card, and back on it the order is sent, the card issued and
 * its €5 taken.
 */
@RunWith(AppTestRunner::class)
class CardOrderTopupPaidTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun theTopUpSendsTheWaitingOrder() {
        val me = ReturningUser.create(backend)
        synchronized(backend.state()) { me.dateOfBirth = "1990-04-12" }  // the card-payment session needs it
        val activity = AppHost.start()
        orderToSummary(activity)
        click(activity, R.id.actionButton)
        assertAt(activity, R.id.topupAccount)

        click(activity, R.id.contentLayout)
        assertAt(activity, R.id.amountFragment)
        click(activity, R.id.firstLabel)
        click(activity, R.id.submitButton)
        payOnCardScreen(activity)
        activity.onBackPressedDispatcher.onBackPressed()  // from the top-up's result back to the order's top-up
        AppHost.settle(activity)

        assertAt(activity, R.id.cardIssued)
        synchronized(backend.state()) {
            assertEquals(2, me.cards.size)
            assertEquals(0, BigDecimal("15").compareTo(me.accounts[0].get("balance").asBigDecimal))
        }
    }
}
