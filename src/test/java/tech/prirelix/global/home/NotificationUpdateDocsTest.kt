package tech.prirelix.global.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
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
 * A card on the student plan without the student documents makes the backend raise a critical
 * notice: home opens the update-docs screen with its text (after the card terms notice); "later"
 * puts it away (home opens without it while the app keeps the dismissed list), "update" goes on
 * to the student verification.
 */
@RunWith(AppTestRunner::class)
class NotificationUpdateDocsTest {

    companion object {
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendServer.startForApp(0) }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    private fun unlock(): MainActivity {
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        return activity
    }

    /** The card terms come first (as CardTermsNoticeTest shows); once agreed, the next notice opens. */
    private fun studentNotice(): MainActivity {
        val card = ReturningUser.create(backend, acceptTerms = false).cards[0]
        synchronized(backend.state()) { card.addProperty("planCode", "BLT01") }
        val activity = unlock()
        assertEquals(AppHost.describeDestination(activity), R.id.zalleLixFragment, AppHost.currentDestination(activity)!!.id)
        for (id in listOf(R.id.firstCheckBox, R.id.secondCheckBox, R.id.submitButton)) {
            activity.findViewById<View>(id)!!.performClick()
            AppHost.settle(activity)
        }
        assertEquals(AppHost.describeDestination(activity), R.id.notificationUpdateDocsFragment, AppHost.currentDestination(activity)!!.id)
        assertEquals("Student documents needed", activity.findViewById<TextView>(R.id.titleTv)!!.text.toString())
        return activity
    }

    @Test
    fun laterDismissesTheNotice() {
        val activity = studentNotice()
        activity.findViewById<View>(R.id.secondaryButton)!!.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.mainFragment, AppHost.currentDestination(activity)!!.id)

        // opened again (still unlocked): home, not the notice
        val again = AppHost.start()
        assertEquals(AppHost.describeDestination(again), R.id.mainFragment, AppHost.currentDestination(again)!!.id)
    }

    @Test
    fun updateGoesToTheStudentVerification() {
        val activity = studentNotice()
        activity.findViewById<View>(R.id.primaryButton)!!.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.studentVerificationFragment, AppHost.currentDestination(activity)!!.id)
    }
}
