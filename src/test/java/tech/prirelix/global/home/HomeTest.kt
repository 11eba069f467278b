package tech.prirelix.global.home

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeFragment
import backend.BackendServer
import dashboard.DashboardFragment
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import pritefen.PriteFenBottomSheetFragment
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A returning customer opens the app: the passcode typed on the unlock screen opens home (its
 * accounts and dashboard pages), which shows the balance booked on the backend and the greeting; the hero button opens the menu sheet, which lists the customer's
 * accounts from the backend and the item that adds a new one.
 */
@RunWith(AppTestRunner::class)
class HomeTest {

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
    fun returningCustomerUnlocksWithPasscodeAndReachesHome() {
        val customer = ReturningUser.create(backend)
        backend.state().deposit(customer, "GBP", BigDecimal("125.40"))
        val activity = AppHost.start()
        assertEquals(AppHost.describeDestination(activity), R.id.passcodeFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)

        assertEquals(AppHost.describeDestination(activity), R.id.mainFragment, AppHost.currentDestination(activity)!!.id)
        val main = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        assertNotNull(main.childFragmentManager.fragments.singleOrNull { it is HomeFragment })
        assertNotNull(main.childFragmentManager.fragments.singleOrNull { it is DashboardFragment })
        val texts = AppHost.visibleTexts(activity)
        assertTrue(texts.toString(), texts.any { it.contains("£125.4") })
        assertTrue(texts.toString(), texts.any { it.contains(ReturningUser.FIRST_NAME) })
        // The avatar (its placeholder while the customer has none) is drawn in the avatar view
        val home = main.childFragmentManager.fragments.single { it is HomeFragment }.requireView()
        assertNotNull(home.findViewById<android.widget.ImageView>(R.id.avatarIv)!!.drawable)

        main.requireView().findViewById<android.view.View>(R.id.closeButton)!!.performClick()
        AppHost.settle(activity)
        assertNotNull(main.childFragmentManager.findFragmentByTag("PriteFenBottomSheetFragment") as? PriteFenBottomSheetFragment)
        val accounts = activity.findViewById<RecyclerView>(R.id.accountsRv)!!
        assertEquals(customer.accounts.size + 1, accounts.adapter!!.itemCount)
    }
}
