/*
 * Fills a customer's cards up to five in the backend, walks from home to the plan list and picks
 * the first plan. It then checks that the limit dialog appears with its description, that its
 * button returns to the plan choice, and that the card count did not grow.
 */
package tech.prirelix.global.order

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import tech.prirelix.global.membership.MembershipTopupTest
import tech.prirelix.global.order.CardOrderFlowTest.Companion.assertAt
import tech.prirelix.global.order.CardOrderFlowTest.Companion.click

/**
 * A customer who already holds five cards (the stand-in's limit) picks a plan to order another:
 * the stand-in names no plan available, so the limit-reached dialog opens instead of the plan and
 * its button closes it; no card is ordered.
 */
@RunWith(AppTestRunner::class)
class CardLimitReachedTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun noPlanOpensAtTheCardLimit() {
        val me = ReturningUser.create(backend)
        synchronized(backend.state()) {
            // Four deep copies of the first card, with cardId held0 to held3, join the one card
            // the customer starts with: 1 + 4 = 5. Each copy is changed on its own, so card 0
            // keeps its cardId.
            repeat(4) { i -> me.cards.add(me.cards[0].deepCopy().apply { addProperty("cardId", "held$i") }) }
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.phoneTv)
        activity.findViewById<RecyclerView>(R.id.cardsRv)!!.getChildAt(0).performClick()
        AppHost.settle(activity)
        activity.findViewById<RecyclerView>(R.id.plansRv)!!.getChildAt(0).findViewById<View>(R.id.itemCV)!!.performClick()
        AppHost.settle(activity)

        assertAt(activity, R.id.cardLimitReachedDialogFragment)
        // The dialog is taken as the last fragment added under the primary navigation fragment.
        val dialog = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        assertEquals(activity.getString(R.string.card_label_mireLixReachedDescr),
            dialog.requireView().findViewById<TextView>(R.id.descrTv).text.toString())
        // The OK button is tapped through MembershipTopupTest's helper, not this package's click.
        MembershipTopupTest.click(activity, R.id.okBtn)
        assertAt(activity, R.id.selectCardPlanFragment)
        // Still five: closing the dialog ordered nothing.
        synchronized(backend.state()) { assertEquals(5, me.cards.size) }
    }
}
