/*
 * Turns the returning customer's first card into an inactive physical card directly in the
 * backend's state, then walks the UI from the unlock screen through the cards landing and the
 * account's card list to the card details and its activation screen. A wrong passcode must leave
 * the passcode screen up and the card untouched, while the right one must reach the success
 * screen; both outcomes are checked against the same card JSON that the backend changes. Each
 * helper pairs its action with AppHost.settle, so every check sees navigation that has finished.
 */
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
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/** A delivered physical card waits for activation: from its details the customer activates it with the passcode, once mistyped. */
@RunWith(AppTestRunner::class)
class CardActivateTest {

    companion object {
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    private fun type(activity: MainActivity, text: String) {
        activity.findViewById<EditText>(R.id.pinView)!!.setText(text)
        AppHost.settle(activity)
    }

    @Test
    fun activatesTheCardAfterAWrongPasscode() {
        val card = ReturningUser.create(backend).cards[0]
        // The card JSON lives in the backend's shared state, so it is changed while holding that
        // state's lock.
        synchronized(backend.state()) {
            card.addProperty("type", "PHYSICAL"); card.addProperty("designId", "PDesign1"); card.addProperty("status", "INACTIVE")
        }
        val activity = AppHost.start()
        type(activity, ReturningUser.PASSCODE)
        // closeButton and then phoneTv lead from home to the cards landing, the route every card
        // test takes.
        click(activity, R.id.closeButton)
        click(activity, R.id.phoneTv)
        // Only some landing rows hold a card front, so the first row that has one is tapped.
        val rows = activity.findViewById<RecyclerView>(R.id.cardsRv)!!
        (0 until rows.childCount).firstNotNullOf { rows.getChildAt(it).findViewById<View>(R.id.cardFrontView) }.performClick()
        AppHost.settle(activity)
        // The account's card list reuses the id cardsRv, so it is looked up in the nested
        // fragment's own view; the activity lookup would find the landing's list.
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.cardsRv).getChildAt(0).performClick()
        AppHost.settle(activity)

        click(activity, R.id.cardSettingThird)
        assertEquals(AppHost.describeDestination(activity), R.id.cardActivateFragment, AppHost.currentDestination(activity)!!.id)
        // This opens the passcode entry that guards the activation.
        click(activity, R.id.cardbackAddView)
        // After a wrong passcode the passcode screen stays and the status stays INACTIVE, so no
        // activation took effect.
        type(activity, "1111")
        assertEquals(AppHost.describeDestination(activity), R.id.passcodeFragment, AppHost.currentDestination(activity)!!.id)
        assertEquals("INACTIVE", card.get("status").asString)
        // The same pin view takes the right passcode on the second try.
        type(activity, ReturningUser.PASSCODE)
        assertEquals(AppHost.describeDestination(activity), R.id.cardActivationSuccessFragment, AppHost.currentDestination(activity)!!.id)
        assertEquals("ACTIVE", card.get("status").asString)
    }
}
