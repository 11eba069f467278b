/*
 * Runs the change-passcode flow against a backend shared by the class and judges it by the
 * customer record's passcodeHash. The hash is compared before and after, so a wrong confirmation
 * must leave it as it was and the matching one must replace it. The type helper puts a whole
 * passcode into the pin field at once and settles, so each destination is read only after the app
 * has reacted.
 */
package tech.prirelix.global.signin

import android.view.View
import android.widget.EditText
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A signed-in customer changes the passcode from the menu's settings: the current passcode is
 * checked by the backend, the new one is typed twice (a different second entry is refused), and
 * the backend then holds the new passcode.
 */
@RunWith(AppTestRunner::class)
class ChangePasscodeTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }

        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun currentPasscodeThenNewOneTwiceReplacesIt() {
        // This same customer object is read again at the end; the asserts depend on the backend
        // changing passcodeHash on it.
        val customer = ReturningUser.create(backend)
        val oldHash = customer.passcodeHash
        val activity = AppHost.start()
        type(activity, ReturningUser.PASSCODE)
        click(activity, R.id.avatarIv)
        click(activity, R.id.fourthItem)
        click(activity, R.id.titleTv)
        println("CHANGE after settings row at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.passcodeFragment, AppHost.currentDestination(activity)!!.id)

        // The passcode screen is reached again, this time to confirm the current passcode; only
        // once that is accepted does the new-passcode screen follow.
        type(activity, ReturningUser.PASSCODE)
        assertEquals(AppHost.describeDestination(activity), R.id.newPasscodeFragment, AppHost.currentDestination(activity)!!.id)
        type(activity, "1470")
        assertEquals(AppHost.describeDestination(activity), R.id.milaRixFragment, AppHost.currentDestination(activity)!!.id)
        // 1407 has the same digits as 1470 in another order. The screen stays on milaRixFragment
        // and the stored hash is unchanged, so a refused entry leaves both the flow and the
        // backend where they were.
        type(activity, "1407")
        println("CHANGE mismatch: " + AppHost.visibleTexts(activity))
        assertEquals(R.id.milaRixFragment, AppHost.currentDestination(activity)!!.id)
        assertEquals(oldHash, customer.passcodeHash)
        // Typing the first entry again on the same screen completes the change and returns to
        // settings.
        type(activity, "1470")
        println("CHANGE done at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.settingsFragment, AppHost.currentDestination(activity)!!.id)
        assertNotEquals(oldHash, customer.passcodeHash)
    }

    /** Clicks the view in the activity or, for the menu sheet, in the dialog shown over it. */
    private fun click(activity: MainActivity, id: Int) {
        (activity.findViewById<View>(id) ?: ShadowDialog.getLatestDialog().findViewById(id)).performClick()
        AppHost.settle(activity)
    }

    private fun type(activity: MainActivity, text: String) {
        activity.findViewById<EditText>(R.id.pinView).setText(text)
        AppHost.settle(activity)
    }
}
