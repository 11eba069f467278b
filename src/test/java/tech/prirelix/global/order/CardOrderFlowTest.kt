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
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import java.math.BigDecimal

/**
 * A customer with £100 orders a plastic card of the Every1 plan from home: card choice, delivery
 * to the own address, the 3-D Secure password (a too short one refused), the summary, and the card
 * issued; the stand-in holds the card and took its €5 from the account, and "done" goes home.
 */
@RunWith(AppTestRunner::class)
class CardOrderFlowTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }

        fun click(activity: MainActivity, id: Int) {
            activity.findViewById<View>(id)!!.performClick()
            AppHost.settle(activity)
        }

        fun assertAt(activity: MainActivity, id: Int) =
            assertEquals(AppHost.describeDestination(activity), id, AppHost.currentDestination(activity)!!.id)

        /** Home -> cards -> order a card -> the first plan (Every1) -> its card -> plastic -> delivery -> 3-D Secure -> summary. */
        fun orderToSummary(activity: MainActivity) {
            orderToDelivery(activity)
            assertTrue(AppHost.visibleTexts(activity).contains("12 Upper Street"))
            // The stand-in's standard delivery costs 0.00, which the delivery screen calls free.
            assertTrue(AppHost.visibleTexts(activity).toString(),
                AppHost.visibleTexts(activity).contains(activity.getString(R.string.card_label_deliveryFree)))
            deliveryToSummary(activity)
        }

        fun orderToDelivery(activity: MainActivity) {
            activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
            AppHost.settle(activity)
            click(activity, R.id.closeButton)
            click(activity, R.id.phoneTv)
            activity.findViewById<RecyclerView>(R.id.cardsRv)!!.getChildAt(0).performClick()
            AppHost.settle(activity)
            activity.findViewById<RecyclerView>(R.id.plansRv)!!.getChildAt(0).findViewById<View>(R.id.itemCV)!!.performClick()
            AppHost.settle(activity)
            click(activity, R.id.actionButton)
            assertAt(activity, R.id.orderPlanCardFragment)
            click(activity, R.id.plasticCardRB)
            click(activity, R.id.actionButton)
            assertAt(activity, R.id.cardDelivery)
        }

        fun deliveryToSummary(activity: MainActivity) {
            click(activity, R.id.actionButton)
            assertAt(activity, R.id.card3DSFragment)
            typePassword(activity, "Secret1")
            assertTrue(AppHost.visibleTexts(activity).contains(activity.getString(R.string.card_label_3dsPassTooShort)))
            assertAt(activity, R.id.card3DSFragment)
            typePassword(activity, "Secret123")
            assertAt(activity, R.id.orderSummary)
        }

        private fun typePassword(activity: MainActivity, password: String) {
            activity.findViewById<EditText>(R.id.emailInput)!!.setText(password)
            activity.findViewById<EditText>(R.id.passwordInput)!!.setText(password)
            AppHost.settle(activity)
            click(activity, R.id.submitButton)
        }
    }

    @Test
    fun ordersAPlasticCardAndPaysItFromTheAccount() {
        val me = ReturningUser.create(backend)
        synchronized(backend.state()) { backend.state().deposit(me, "GBP", BigDecimal("100")) }
        val activity = AppHost.start()
        orderToSummary(activity)
        click(activity, R.id.actionButton)

        assertAt(activity, R.id.cardIssued)
        assertTrue(AppHost.visibleTexts(activity).contains(activity.getString(R.string.card_label_cardDispatch)))
        synchronized(backend.state()) {
            val card = me.cards.last()
            assertEquals("PDesign1", card.get("designId").asString)
            assertEquals("Secret123", card.get("threeDSpassword").asString)
            assertEquals("12 Upper Street", card.getAsJsonObject("deliveryAddress").get("addressLine1").asString)
            assertEquals(0, BigDecimal("95").compareTo(me.accounts[0].get("balance").asBigDecimal))
        }
        click(activity, R.id.actionButton) // "done": money is left, so no top-up is asked for
        assertAt(activity, R.id.mainFragment)
    }
}
