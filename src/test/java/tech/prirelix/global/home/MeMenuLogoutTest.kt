/*
 * Unlocks, opens the me menu through the avatar, and checks its name and phone lines against
 * ReturningUser's constants. It then logs out through the menu's second icon and the confirm
 * dialog, and expects the residence step of sign-in.
 */
package tech.prirelix.global.home

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.valrira.ValriRaFragment
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * Home's avatar opens the "me" menu with the customer's name and phone from the backend; its
 * logout, once confirmed, signs out and goes back to the start.
 */
@RunWith(AppTestRunner::class)
class MeMenuLogoutTest {

    companion object {
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun meMenuShowsTheCustomerAndLogsOut() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.avatarIv)!!.performClick()
        AppHost.settle(activity)
        // The nav host's single child is the main screen. The menu fragment is looked up among
        // that screen's own children.
        val main = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        val menu = main.childFragmentManager.fragments.single { it is ValriRaFragment }.requireView()
        // First and last name are expected to be joined by a single space.
        assertEquals("${ReturningUser.FIRST_NAME} ${ReturningUser.LAST_NAME}", menu.findViewById<TextView>(R.id.titleView)!!.text.toString())
        // Country code and phone are joined with no separator, so any extra separator the screen
        // adds would fail this check.
        assertEquals(ReturningUser.COUNTRY_CODE + ReturningUser.PHONE, menu.findViewById<TextView>(R.id.descriptionView)!!.text.toString())

        menu.findViewById<View>(R.id.secondIcon)!!.performClick()
        AppHost.settle(activity)
        // Robolectric's ShadowDialog returns the most recently shown dialog. android.R.id.button1
        // is an AlertDialog's positive button, which confirms the logout here.
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.authResidenceFragment, AppHost.currentDestination(activity)!!.id)
    }
}
