package tech.prirelix.global.order

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import tech.prirelix.global.order.CardOrderFlowTest.Companion.deliveryToSummary
import tech.prirelix.global.order.CardOrderFlowTest.Companion.orderToDelivery
import java.math.BigDecimal

/**
 * The card goes to another address: the address sheet offers the own address and "add another",
 * the search finds the street in the places stand-in, the form comes filled from it, and the
 * ordered card is held with that delivery address. An address without its first line is refused
 * by the stand-in's check: the delivery screen says so and does not go on.
 */
@RunWith(AppTestRunner::class)
class CardDeliveryAddressTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun deliversToAnAddressFoundBySearch() {
        val me = ReturningUser.create(backend)
        synchronized(backend.state()) { backend.state().deposit(me, "GBP", BigDecimal("20")) }
        val activity = AppHost.start()
        orderToDelivery(activity)
        click(activity, R.id.iconIv)
        assertAt(activity, R.id.pickAddressDialog)
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment)!!
            .childFragmentManager.fragments.last().requireView()
        val rows = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, rows.childCount) // the own address, then "add another"
        rows.getChildAt(1).performClick()
        AppHost.settle(activity)

        assertAt(activity, R.id.cardDeliveryAddressFragment)
        activity.findViewById<EditText>(R.id.searchEt)!!.setText("Baker")
        AppHost.settle(activity)
        activity.findViewById<RecyclerView>(R.id.placesRv)!!.getChildAt(0).performClick()
        AppHost.settle(activity)
        assertAt(activity, R.id.cardDeliveryAddressManuallyFragment)
        click(activity, R.id.submitButton)

        assertAt(activity, R.id.cardDelivery)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains("NW1 6XE London, United Kingdom"))
        deliveryToSummary(activity)
        click(activity, R.id.actionButton)
        assertAt(activity, R.id.cardIssued)
        synchronized(backend.state()) {
            assertEquals("NW1 6XE", me.cards.last().getAsJsonObject("deliveryAddress").get("postCode").asString)
        }
    }

    @Test
    fun anAddressWithoutItsFirstLineIsRefused() {
        val me = ReturningUser.create(backend)
        synchronized(backend.state()) { me.address.addProperty("addressLine1", "") }
        val activity = AppHost.start()
        orderToDelivery(activity)
        val refusal = activity.getString(R.string.card_label_notBlank, activity.getString(R.string.onboarding_hint_addressLine1))
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains(refusal))
        assertFalse(activity.findViewById<View>(R.id.actionButton)!!.isEnabled)
    }
}

