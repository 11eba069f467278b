package tech.prirelix.global.order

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
import tech.prirelix.global.order.CardOrderFlowTest.Companion.assertAt
import tech.prirelix.global.order.CardOrderFlowTest.Companion.click
import tech.prirelix.global.order.CardOrderFlowTest.Companion.orderToSummary

/**
 * A customer with an empty account orders the €5 plastic card: after the summary the order waits
 * for a top-up (the screen says how much is missing), no card is issued and nothing is taken;
 * leaving asks first with the interrupt caution.
 */
@RunWith(AppTestRunner::class)
class CardOrderTopupTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun anEmptyAccountLeadsToTheTopUp() {
        val me = ReturningUser.create(backend)
        val activity = AppHost.start()
        orderToSummary(activity)
        click(activity, R.id.actionButton)

        assertAt(activity, R.id.topupAccount)
        synchronized(backend.state()) {
            assertEquals(1, me.cards.size)
            assertEquals(0, me.accounts[0].get("balance").asBigDecimal.signum())
        }
        click(activity, R.id.topLayout)
        assertAt(activity, R.id.cardOrderInterruptCautionDialog)
    }
}
