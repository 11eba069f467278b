/*
 * Opens a card's details the same way in each test and checks two of its settings against the
 * backend's copy of the card. For copying, a long press on the number leaves the clipboard empty
 * until the first setting is clicked; after that the press copies the full card number. For the
 * PIN, the second setting opens the PIN control, whose secondary button asks for the passcode. A
 * wrong passcode keeps the passcode screen, and the right one returns to the PIN control showing
 * the backend's PIN. The backend is shared by both tests, and each test creates its own user.
 */
package tech.prirelix.global.cards

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * On the card details a long press on the number copies it only once the details are shown; the
 * PIN screen shows the card's PIN from the backend after the passcode, not after a wrong one.
 */
@RunWith(AppTestRunner::class)
class CardNumberCopyPinShowTest {

    companion object {
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    /**
     * Clicks the view with this id anywhere in the activity and lets the app settle. The !! fails
     * the test if no such view exists.
     */
    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    /** Unlocks, then opens the card details from the cards landing and the account's cards. */
    private fun cardDetails(): MainActivity {
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.phoneTv)
        val rows = activity.findViewById<RecyclerView>(R.id.cardsRv)!!
        (0 until rows.childCount).firstNotNullOf { rows.getChildAt(it).findViewById<View>(R.id.cardFrontView) }.performClick()
        AppHost.settle(activity)
        // The nested lookup expects exactly one fragment under the second primary navigation
        // fragment; the first row of that fragment's list is the card.
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.cardsRv).getChildAt(0).performClick()
        AppHost.settle(activity)
        // Fails here, naming the current destination, if the clicks did not land on the card
        // details.
        assertEquals(AppHost.describeDestination(activity), R.id.cardDetailsFragment, AppHost.currentDestination(activity)!!.id)
        return activity
    }

    @Test
    fun numberIsCopiedOnlyWhenShown() {
        val card = ReturningUser.create(backend).cards[0]
        val activity = cardDetails()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The same TextView is pressed again after the setting is clicked, so it must stay
        // attached in between.
        val number = activity.findViewById<TextView>(R.id.cardNumberTv)!!
        number.performLongClick()
        AppHost.settle(activity)
        assertFalse(clipboard.hasPrimaryClip())

        click(activity, R.id.cardSettingFirst)
        number.performLongClick()
        AppHost.settle(activity)
        assertEquals(card.get("cardNumber").asString, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun pinIsShownAfterThePasscode() {
        val card = ReturningUser.create(backend).cards[0]
        // The card is made physical under the state's lock before the app starts, so the screens
        // open on the edited card.
        synchronized(backend.state()) { card.addProperty("type", "PHYSICAL"); card.addProperty("designId", "PDesign1") }
        val activity = cardDetails()
        click(activity, R.id.cardSettingSecond)
        assertEquals(AppHost.describeDestination(activity), R.id.cardPinControlFragment, AppHost.currentDestination(activity)!!.id)
        click(activity, R.id.secondaryButton)
        // The field is looked up afresh on each screen. 1111 is not the passcode, so the passcode
        // screen must stay.
        activity.findViewById<EditText>(R.id.pinView)!!.setText("1111")
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.passcodeFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.cardPinControlFragment, AppHost.currentDestination(activity)!!.id)
        val shown = activity.findViewById<TextView>(R.id.errorStatusTv)!!
        assertEquals(View.VISIBLE, shown.visibility)
        assertEquals(card.get("pin").asString, shown.text.toString())
    }
}
