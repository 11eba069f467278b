/*
 * Signs in the backend-created returning customer by passcode, taps the avatar and then the first
 * menu icon, and checks that the profile destination shows the customer's phone, e-mail and
 * street.
 */
package tech.prirelix.global.profile

import android.view.View
import android.widget.EditText
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A signed-in customer opens the profile from the home menu: it shows the phone, e-mail
 * and address kept for the customer on the backend.
 */
@RunWith(AppTestRunner::class)
class ProfileTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /**
     * Settling after each click lets navigation and loading finish first; a missing view fails
     * through !!.
     */
    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    @Test
    fun profileShowsTheCustomersDetails() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.avatarIv)
        click(activity, R.id.firstIcon)
        // The first argument describes the actual destination, so a wrong screen fails readably.
        assertEquals(AppHost.describeDestination(activity), R.id.profileFragment, AppHost.currentDestination(activity)!!.id)

        val texts = AppHost.visibleTexts(activity)
        // Each check is a substring match over all visible texts, so surrounding labels do not
        // matter.
        assertTrue(texts.toString(), texts.any { it.contains(ReturningUser.PHONE) })
        assertTrue(texts.toString(), texts.any { it.contains("ada.palmer@example.com") })
        assertTrue(texts.toString(), texts.any { it.contains("12 Upper Street") })
    }
}
