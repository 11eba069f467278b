/*
 * Takes a physical card through the PIN change flow and checks the backend's card object
 * afterwards. pinControl prepares the card, navigates to its PIN control and checks both button
 * labels. Each test then presses the action button and types the passcode and the new PIN twice,
 * all through the shared pin field. A mismatched confirm keeps the confirm screen and leaves the
 * PIN as it was; a matching one reaches the success screen and stores 1357. With the card's
 * pinUpdates set to 3 before the flow, the matching confirm reaches the failed screen instead and
 * the PIN is kept.
 */
package tech.prirelix.global.cards

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/** From a physical card's details a returning customer changes the card PIN: passcode, new PIN, a mismatched confirm, then the right one; past the backend's limit it fails. */
@RunWith(AppTestRunner::class)
class CardPinChangeTest {

    companion object {
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    /**
     * Every PIN entry screen in these flows uses the pinView id, so one helper can type into
     * whichever screen is shown.
     */
    private fun type(activity: MainActivity, text: String) {
        activity.findViewById<EditText>(R.id.pinView)!!.setText(text)
        AppHost.settle(activity)
    }

    /** Unlocks, opens the physical card's details from the cards landing, and its PIN control. */
    private fun pinControl(card: JsonObject): MainActivity {
        // Edited under the state's lock and before AppHost.start, so the app loads the card
        // already physical.
        synchronized(backend.state()) { card.addProperty("type", "PHYSICAL"); card.addProperty("designId", "PDesign1") }
        val activity = AppHost.start()
        type(activity, ReturningUser.PASSCODE)
        click(activity, R.id.closeButton)
        click(activity, R.id.phoneTv)
        val rows = activity.findViewById<RecyclerView>(R.id.cardsRv)!!
        (0 until rows.childCount).firstNotNullOf { rows.getChildAt(it).findViewById<View>(R.id.cardFrontView) }.performClick()
        AppHost.settle(activity)
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.cardsRv).getChildAt(0).performClick()
        AppHost.settle(activity)

        click(activity, R.id.cardSettingSecond)
        assertEquals(AppHost.describeDestination(activity), R.id.cardPinControlFragment, AppHost.currentDestination(activity)!!.id)
        // The secondary button must read show PIN and the action button change PIN; the tests
        // below press the action button.
        assertEquals(activity.getString(R.string.card_button_showPin), activity.findViewById<TextView>(R.id.secondaryButton)!!.text.toString())
        assertEquals(activity.getString(R.string.card_button_changePin), activity.findViewById<TextView>(R.id.actionButton)!!.text.toString())
        return activity
    }

    @Test
    fun changesThePinAfterAMismatchedConfirm() {
        val card = ReturningUser.create(backend).cards[0]
        val activity = pinControl(card)
        click(activity, R.id.actionButton)
        type(activity, ReturningUser.PASSCODE)
        assertEquals(AppHost.describeDestination(activity), R.id.cardPinCreateFragment, AppHost.currentDestination(activity)!!.id)
        type(activity, "1357")
        assertEquals(AppHost.describeDestination(activity), R.id.cardPinConfirmFragment, AppHost.currentDestination(activity)!!.id)
        // Read before the mismatched confirm so that the unchanged value can be compared after it.
        val oldPin = card.get("pin").asString
        // 1375 differs from the 1357 just chosen, so the flow must stay on the confirm screen.
        type(activity, "1375")
        assertEquals(AppHost.describeDestination(activity), R.id.cardPinConfirmFragment, AppHost.currentDestination(activity)!!.id)
        assertEquals(oldPin, card.get("pin").asString)
        type(activity, "1357")
        assertEquals(AppHost.describeDestination(activity), R.id.cardPinStatusSucceedFragment, AppHost.currentDestination(activity)!!.id)
        // The success screen is the last fragment added under the nav host, and its close button
        // must carry the done label.
        val succeed = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        assertEquals(activity.getString(R.string.general_button_doneWithThisScreen),
            succeed.requireView().findViewById<TextView>(R.id.closeBtn).text.toString())
        assertEquals("1357", card.get("pin").asString)
    }

    /** The backend refuses a PIN change past its limit: the failed status shows the limit message, the PIN stays. */
    @Test
    fun showsTheLimitErrorWhenNoMoreChangesAreAllowed() {
        val card = ReturningUser.create(backend).cards[0]
        // Set before the flow starts; at this count the test expects the backend to refuse the
        // change.
        synchronized(backend.state()) { card.addProperty("pinUpdates", 3) }
        val oldPin = card.get("pin").asString
        val activity = pinControl(card)
        click(activity, R.id.actionButton)
        type(activity, ReturningUser.PASSCODE)
        type(activity, "1357")
        type(activity, "1357")
        assertEquals(AppHost.describeDestination(activity), R.id.cardPinStatusFailedFragment, AppHost.currentDestination(activity)!!.id)
        // As on success, the failed screen is the nav host's last fragment; both its description
        // text and its button text are checked.
        val failed = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        assertEquals(activity.getString(R.string.card_error_updateCardPinLimitError),
            failed.requireView().findViewById<TextView>(R.id.descriptionTv).text.toString())
        assertEquals(activity.getString(R.string.general_button_close),
            failed.requireView().findViewById<TextView>(R.id.closeBtn).text.toString())
        assertEquals(oldPin, card.get("pin").asString)
    }
}
