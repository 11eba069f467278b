package tech.prirelix.global.cards

import android.view.View
import android.widget.EditText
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

/**
 * A returning customer orders another card from the cards landing: the plans come from the
 * stand-in's plan list, the chosen plan's details ask to get its card, which opens the card choice.
 */
@RunWith(AppTestRunner::class)
class CardOrderTest {

    /** Started before the application is made, so the graph it builds talks to the stand-in. */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.startForApp(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.shutdown()
        }
    }

    @Test
    fun orderAnotherCardFromTheLanding() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.phoneTv)!!.performClick()
        AppHost.settle(activity)
        // the header above the card rows orders an additional card
        activity.findViewById<RecyclerView>(R.id.cardsRv)!!.getChildAt(0).performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.selectCardPlanFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<RecyclerView>(R.id.plansRv)!!.getChildAt(0).findViewById<View>(R.id.itemCV).performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.planDetailsFragment, AppHost.currentDestination(activity)!!.id)
        activity.findViewById<View>(R.id.actionButton)!!.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.orderPlanCardFragment, AppHost.currentDestination(activity)!!.id)
    }
}
