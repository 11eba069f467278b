/*
 * Unlocks a returning customer, opens the cards landing, taps the first row showing a card front
 * and then the first card in the account's list, which lands on the card details. There it reveals
 * the card number and toggles the freeze setting twice. After each tap it checks both the status
 * in the backend's card JSON and the setting's title, which must switch between freeze and
 * unfreeze. The same row is tapped both times, so its title is the only sign on screen of what the
 * next tap does.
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

/**
 * From the cards landing a returning customer taps the account's card, picks it in the account's
 * cards, shows its number on the card details and freezes and unfreezes it.
 */
@RunWith(AppTestRunner::class)
class CardDetailsFreezeTest {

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
    fun cardDetailsShowNumberAndFreezeUnfreeze() {
        val card = ReturningUser.create(backend).cards[0]
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.phoneTv)!!.performClick()
        AppHost.settle(activity)
        // the account's row on the landing, then the card in the account's cards
        val rows = activity.findViewById<RecyclerView>(R.id.cardsRv)!!
        (0 until rows.childCount).firstNotNullOf { rows.getChildAt(it).findViewById<View>(R.id.cardFrontView) }.performClick()
        AppHost.settle(activity)
        // The account's card list reuses the id cardsRv, so it is found in the nested fragment's
        // view rather than through the activity.
        val sheetCards = (activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.cardsRv))
        sheetCards.getChildAt(0).performClick()
        AppHost.settle(activity)
        // Details must be showing before the setting rows are looked up by id.
        assertEquals(AppHost.describeDestination(activity), R.id.cardDetailsFragment, AppHost.currentDestination(activity)!!.id)

        // cardSettingFirst reveals the number, which is expected in groups of four: a stored
        // "12345678" is shown as "1234 5678".
        activity.findViewById<View>(R.id.cardSettingFirst)!!.performClick()
        AppHost.settle(activity)
        assertEquals(card.get("cardNumber").asString.chunked(4).joinToString(" "),
            activity.findViewById<TextView>(R.id.cardNumberTv)!!.text.toString())

        // The row is kept so the same view can be tapped twice and its title read from inside it.
        val freeze = activity.findViewById<View>(R.id.cardSettingSixth)!!
        freeze.performClick()
        AppHost.settle(activity)
        // The first tap locks the card, and the row then offers unfreezing.
        assertEquals("LOCKED", card.get("status").asString)
        assertEquals(activity.getString(R.string.card_button_unfreezeCard), freeze.findViewById<TextView>(R.id.cardSettingTitleTv).text.toString())
        freeze.performClick()
        AppHost.settle(activity)
        // The second tap returns the card to ACTIVE, and the title offers freezing again.
        assertEquals("ACTIVE", card.get("status").asString)
        assertEquals(activity.getString(R.string.card_button_freezeCard), freeze.findViewById<TextView>(R.id.cardSettingTitleTv).text.toString())
    }
}
