/*
 * Unlocks a returning customer with the passcode to reach home, then hands a transaction push
 * built by PushMessageTest.transactionPush to a Robolectric-built messaging service. The
 * notification's content intent is taken from the shadow NotificationManager and delivered to the
 * activity that is already running through onNewIntent, as a tap does while the app is in front.
 * The arguments of the fragment shown afterwards prove that the account and transaction ids came
 * through the link.
 */
package tech.prirelix.global.background

import android.app.NotificationManager
import android.os.Looper
import android.widget.EditText
import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendServer
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.push.service.FirebaseMessagingService

/**
 * A signed-in customer at home taps the notification of a transaction push: the link it carries
 * reaches the running MainActivity and opens that transaction's details.
 */
@RunWith(AppTestRunner::class)
class PushDeepLinkTest {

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
    fun tappedTransactionPushOpensTransactionDetails() {
        val customer = ReturningUser.create(backend)
        // deposit adds a transaction and returns the account JSON; the newest entry in that
        // account's transaction list is the one the push points at.
        val account = backend.state().deposit(customer, "EUR", BigDecimal("30.00"))
        val accountId = account.get("accountId").asString
        val reference = customer.transactions[accountId]!!.last().get("reference").asString
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        // settle lets the unlock's navigation finish before the destination is read.
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.mainFragment, AppHost.currentDestination(activity)!!.id)

        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(PushMessageTest.transactionPush(accountId, reference))
        // Anything the service posted to the main looper runs here, before the notifications are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single fails unless exactly one notification was posted; savedIntent is the intent a tap
        // would send.
        val tapped = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        // Passing the intent to the existing activity, not starting a new one, exercises the
        // onNewIntent path.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, tapped)
        AppHost.settle(activity)

        assertEquals(AppHost.describeDestination(activity), R.id.transactionDetailsFragment, AppHost.currentDestination(activity)!!.id)
        // The details fragment is the last child of the nav host; its arguments hold the ids
        // parsed from the link.
        val args = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireArguments()
        assertEquals(accountId, args.getString("accountId"))
        assertEquals(reference, args.getString("transactionId"))
    }
}
