/*
 * Opens a card's details, asks twice for a 3-D Secure password reminder, and reads the status
 * dialog each request shows. The first request's message is built from the last four characters of
 * the user's phone, and it leaves the backend's card at one reminder. That dialog's button returns
 * to the details. With reminders3ds then set to 3 under the state's lock, the same setting shows
 * the limit error.
 */
package tech.prirelix.global.cards

import android.view.View
import android.view.ViewGroup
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
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * From a card's details the 3-D Secure password is reminded: the status dialog names the phone's last
 * digits; once the backend's reminder limit is reached it shows the limit error instead.
 */
@RunWith(AppTestRunner::class)
class CardRemind3DSTest {

    companion object {
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    /** The dialog's layout holds icon, message and button, in that order. */
    private fun dialogView(activity: MainActivity, index: Int): View {
        // Checked first, so a wrong screen fails with its description rather than at the child
        // lookup below.
        assertEquals(AppHost.describeDestination(activity), R.id.remind3DSStatusDialogFragment, AppHost.currentDestination(activity)!!.id)
        val dialog = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
        // Child 1 is the message and child 2 is the button; for example, dialogView(activity, 2)
        // is the view clicked to close the dialog.
        return (dialog.requireView() as ViewGroup).getChildAt(index)
    }

    private fun dialogMessage(activity: MainActivity) = (dialogView(activity, 1) as TextView).text.toString()

    @Test
    fun remindsThePasswordUntilTheLimit() {
        val card = ReturningUser.create(backend).cards[0]
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.phoneTv)
        val rows = activity.findViewById<RecyclerView>(R.id.cardsRv)!!
        (0 until rows.childCount).firstNotNullOf { rows.getChildAt(it).findViewById<View>(R.id.cardFrontView) }.performClick()
        AppHost.settle(activity)
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.cardsRv).getChildAt(0).performClick()
        AppHost.settle(activity)

        // the first commit keeps this setting gone (CardActivationStatus: remind3DSShown = false); its bound listener is clicked
        click(activity, R.id.cardSettingSeventh)
        // The expected text is the app's own format string filled with the phone's last four
        // characters, so only the digits and their formatting are compared.
        assertEquals(activity.getString(R.string.card_label_3DSPasswordHasBeenSentFormat, ReturningUser.PHONE.takeLast(4)), dialogMessage(activity))
        assertEquals(1, card.get("reminders3ds").asInt)
        dialogView(activity, 2).performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.cardDetailsFragment, AppHost.currentDestination(activity)!!.id)

        // Raised directly in the backend's copy of the card without restarting the app, so the
        // next request alone must meet the limit.
        synchronized(backend.state()) { card.addProperty("reminders3ds", 3) }
        click(activity, R.id.cardSettingSeventh)
        assertEquals(activity.getString(R.string.card_error_remind3DSLimitError), dialogMessage(activity))
    }
}
