package tech.prirelix.global.background

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import backend.BackendServer
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * The app is opened again with a transaction link while the customer's session is still unlocked:
 * the splash stores the link and, the onboarding being finished, opens that transaction's details;
 * a link to a path the app does not handle leaves it at home.
 */
@RunWith(AppTestRunner::class)
class ColdStartLinkTest {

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
    fun linkTheAppStartsWithOpensTransactionDetails() {
        val customer = ReturningUser.create(backend)
        val account = backend.state().deposit(customer, "EUR", BigDecimal("12.00"))
        val accountId = account.get("accountId").asString
        val reference = customer.transactions[accountId]!!.last().get("reference").asString
        val first = AppHost.start()
        first.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(first)
        assertEquals(AppHost.describeDestination(first), R.id.mainFragment, AppHost.currentDestination(first)!!.id)

        // A path the app does not handle opens nothing but home.
        val unknown = AppHost.start(linkIntent("https://links.example/somewhere?accountId=$accountId"))
        assertEquals(AppHost.describeDestination(unknown), R.id.mainFragment, AppHost.currentDestination(unknown)!!.id)

        val activity = AppHost.start(linkIntent("https://links.example/transactionDetails?accountId=$accountId&transactionId=$reference"))

        assertEquals(AppHost.describeDestination(activity), R.id.transactionDetailsFragment, AppHost.currentDestination(activity)!!.id)
        val args = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireArguments()
        assertEquals(reference, args.getString("transactionId"))
    }

    private fun linkIntent(link: String) =
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
}
