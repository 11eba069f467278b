/*
 * Drives the app through unlock, home, the cards landing and an account's card list to a card's
 * Google Pay screen, then adds the card to the wallet. It then checks that the backend's copy of
 * the card holds one token with status ACTIVE. A wallet is created on the backend over HTTP before
 * the app starts. One backend serves every test in the class: it is started once before them and
 * shut down after.
 */
package tech.prirelix.global.cards

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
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

/** On a device with a Google Pay wallet the customer adds the card from its details: the wallet stand-in holds an active token for it. */
@RunWith(AppTestRunner::class)
class CardGooglePayTest {

    companion object {
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    /** The wallet answers on other threads and hands its result back through the activity. */
    private fun settle(activity: MainActivity) = repeat(6) { AppHost.settle(activity); Thread.sleep(200) }

    @Test
    fun addsTheCardToTheWallet() {
        val card = ReturningUser.create(backend).cards[0]
        (URL(backend.url() + "/tapandpay/createWallet").openConnection() as HttpURLConnection).run {
            // Reading responseCode sends the empty JSON body and waits for the reply. Any status
            // other than 200 fails the test before a screen opens.
            requestMethod = "POST"; doOutput = true; outputStream.write("{}".toByteArray()); assertEquals(200, responseCode)
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.phoneTv)!!.performClick()
        AppHost.settle(activity)
        // The card's row is the first child that holds a cardFrontView; firstNotNullOf throws if
        // no child does.
        val rows = activity.findViewById<RecyclerView>(R.id.cardsRv)!!
        (0 until rows.childCount).firstNotNullOf { rows.getChildAt(it).findViewById<View>(R.id.cardFrontView) }.performClick()
        AppHost.settle(activity)
        // Walks two levels of primary navigation fragments down to the one fragment that lists the
        // account's cards, and clicks its first row. single() throws if there are zero fragments
        // or several.
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.cardsRv).getChildAt(0).performClick()
        // This is the longer settle: six rounds, each followed by a 200 ms sleep, so about 1.2 s
        // of waiting in all.
        settle(activity)

        activity.findViewById<View>(R.id.mCardIcon)!!.performClick()
        settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.cardGooglePayFragment, AppHost.currentDestination(activity)!!.id)
        activity.findViewById<View>(R.id.addToWalletIv)!!.performClick()
        settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.cardGooglePayResultFragment, AppHost.currentDestination(activity)!!.id)
        // single() fails unless the card holds exactly one token.
        assertEquals("ACTIVE", card.getAsJsonArray("tokens").single().asJsonObject.get("status").asString)
    }
}
