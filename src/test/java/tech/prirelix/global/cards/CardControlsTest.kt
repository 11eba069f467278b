/*
 * Reaches the card details by the same route as the other card tests, then opens the card controls
 * and taps the contactless switch. The result is checked twice: on screen through the description
 * next to the switch, and in the backend through the card's controls object. There only
 * CONTACTLESS_PAYMENTS may change, while ATM_WITHDRAWALS stays true.
 */
package tech.prirelix.global.cards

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

/** From a card's details a returning customer opens the card controls and turns contactless payments off. */
@RunWith(AppTestRunner::class)
class CardControlsTest {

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
    fun contactlessSwitchTurnsTheCardsControlOff() {
        // The card JSON is read again after the taps, so the final checks see what the app's
        // requests changed in the backend.
        val card = ReturningUser.create(backend).cards[0]
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        // The passcode unlocks the session; each later tap is followed by settle, so the next view
        // lookup finds the new screen.
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.phoneTv)!!.performClick()
        AppHost.settle(activity)
        // Only some landing rows hold a card front, so the first row that has one is tapped.
        val rows = activity.findViewById<RecyclerView>(R.id.cardsRv)!!
        (0 until rows.childCount).firstNotNullOf { rows.getChildAt(it).findViewById<View>(R.id.cardFrontView) }.performClick()
        AppHost.settle(activity)
        // The account's card list reuses the id cardsRv, so it is found in the nested fragment's
        // view; the activity lookup would return the landing's list.
        val sheetCards = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.cardsRv)
        sheetCards.getChildAt(0).performClick()
        AppHost.settle(activity)

        // cardSettingFourth opens the controls, as the next assertion confirms.
        activity.findViewById<View>(R.id.cardSettingFourth)!!.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.cardControlFragment, AppHost.currentDestination(activity)!!.id)
        // the binding holds the contactless row's switch and text under the atm names
        activity.findViewById<View>(R.id.atmSwitch)!!.performClick()
        AppHost.settle(activity)
        // The disabled text shows that the screen redrew from the switch's new state.
        assertEquals(activity.getString(R.string.card_description_contactLessDisabled),
            activity.findViewById<TextView>(R.id.atmText)!!.text.toString())
        assertEquals(false, card.getAsJsonObject("controls").get("CONTACTLESS_PAYMENTS").asBoolean)
        // ATM withdrawals stay on, so the tap changed only the contactless control.
        assertEquals(true, card.getAsJsonObject("controls").get("ATM_WITHDRAWALS").asBoolean)
    }
}
