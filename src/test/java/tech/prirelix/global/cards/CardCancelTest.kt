/*
 * Walks a returning customer from unlock to the first card's details by way of the landing and the
 * account's card list, then opens the cancel confirmation twice. Keeping the card must return to
 * the details with the card still ACTIVE, and confirming must reach the success screen with the
 * backend's card JSON set to CANCELLED. The click helpers pair every tap with AppHost.settle, so
 * destinations are read only after navigation has finished.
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

/** From a card's details the customer asks to cancel it, first keeps it, then confirms: the card is cancelled. */
@RunWith(AppTestRunner::class)
class CardCancelTest {

    companion object {
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    /** The dialog's views live in its own window: found through the nav host's top fragment. */
    private fun clickInDialog(activity: MainActivity, id: Int) {
        // The !! makes the test fail at once if the button is not in that fragment's view.
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
            .requireView().findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    @Test
    fun cancelsTheCardOnConfirmation() {
        val card = ReturningUser.create(backend).cards[0]
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.phoneTv)
        // Only some landing rows hold a card front, so the first row that has one is tapped.
        val rows = activity.findViewById<RecyclerView>(R.id.cardsRv)!!
        (0 until rows.childCount).firstNotNullOf { rows.getChildAt(it).findViewById<View>(R.id.cardFrontView) }.performClick()
        AppHost.settle(activity)
        // The account's card list reuses the id cardsRv, so it is found in the nested fragment's
        // view, not through the activity.
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.cardsRv).getChildAt(0).performClick()
        AppHost.settle(activity)

        click(activity, R.id.cardSettingFifth)
        // describeDestination is the failure message and names where the app actually landed.
        assertEquals(AppHost.describeDestination(activity), R.id.cancelCardConfirmationDialog, AppHost.currentDestination(activity)!!.id)
        clickInDialog(activity, R.id.keepCardButton)
        assertEquals(AppHost.describeDestination(activity), R.id.cardDetailsFragment, AppHost.currentDestination(activity)!!.id)
        // Keeping the card sends nothing that changes it, so the status is still ACTIVE.
        assertEquals("ACTIVE", card.get("status").asString)

        // The dialog has closed, so it is opened again from the details for the second choice.
        click(activity, R.id.cardSettingFifth)
        clickInDialog(activity, R.id.cancelCardButton)
        assertEquals(AppHost.describeDestination(activity), R.id.cardCancelSuccessFragment, AppHost.currentDestination(activity)!!.id)
        assertEquals("CANCELLED", card.get("status").asString)
    }
}
