package tech.prirelix.global.cards

import android.view.View
import android.widget.EditText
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
import tech.prirelix.global.feature.cards.landing.CardsLandingFragment

/** A returning customer opens the hero menu on home and goes to the cards landing, which lists the card. */
@RunWith(AppTestRunner::class)
class CardsLandingTest {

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
    fun heroMenuOpensCardsLandingWithTheCustomersCard() {
        val customer = ReturningUser.create(backend)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        // home's hero button opens the menu; its cards entry opens the landing
        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.phoneTv)!!.performClick()
        AppHost.settle(activity)

        assertEquals(AppHost.describeDestination(activity), R.id.cardsLandingFragment, AppHost.currentDestination(activity)!!.id)
        val landing = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as CardsLandingFragment
        val shown = landing.viewModel.accountCards.value!!.flatMap { it.card.cards }.map { it.last4 }
        val pan = customer.cards[0].get("cardNumber").asString
        assertEquals(listOf(pan.takeLast(4)), shown)
    }
}
