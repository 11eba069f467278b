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
import tech.prirelix.global.order.CardOrderFlowTest.Companion.assertAt
import tech.prirelix.global.order.CardOrderFlowTest.Companion.click
import tech.prirelix.global.order.CardOrderFlowTest.Companion.orderToSummary
import java.math.BigDecimal

/**
 * A customer with just the €5 of the plastic card orders it: the card is issued and the account is
 * left empty, so "done" asks for a top-up, whose button opens the top-up amount screen.
 */
@RunWith(AppTestRunner::class)
class CardAskTopupTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun anEmptiedAccountIsAskedForATopUp() {
        val me = ReturningUser.create(backend)
        synchronized(backend.state()) { backend.state().deposit(me, "GBP", BigDecimal("5")) }
        val activity = AppHost.start()
        orderToSummary(activity)
        click(activity, R.id.actionButton)
        assertAt(activity, R.id.cardIssued)
        synchronized(backend.state()) { assertEquals(0, me.accounts[0].get("balance").asBigDecimal.signum()) }

        click(activity, R.id.actionButton)
        assertAt(activity, R.id.cardAskTopup)
        click(activity, R.id.confirmButton)
        assertAt(activity, R.id.amountFragment)
    }
}
