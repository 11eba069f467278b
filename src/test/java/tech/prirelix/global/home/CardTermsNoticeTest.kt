/*
 * Creates a customer whose card terms are not accepted, unlocks, and walks the terms screen. The
 * submit button is checked to be disabled with no box ticked and again with one box ticked. Then
 * both boxes are ticked, and submit is expected to lead to home. The backend starts once for the
 * class and is shut down after all its tests.
 */
package tech.prirelix.global.home

import android.view.View
import android.widget.EditText
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * Card terms not yet accepted come from the backend as a critical notice: home opens the terms
 * screen; continuing is refused until both terms are ticked; then the agreement is sent and home
 * opens.
 */
@RunWith(AppTestRunner::class)
class CardTermsNoticeTest {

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
    fun termsNoticeIsShownAndAcceptedBeforeHome() {
        ReturningUser.create(backend, acceptTerms = false)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.zalleLixFragment, AppHost.currentDestination(activity)!!.id)

        // Fetched once and reused, so each enabled check after a click reads this same view.
        val submit = activity.findViewById<View>(R.id.submitButton)!!
        assertFalse(submit.isEnabled)
        activity.findViewById<View>(R.id.firstCheckBox)!!.performClick()
        AppHost.settle(activity)
        assertFalse(submit.isEnabled)

        activity.findViewById<View>(R.id.secondCheckBox)!!.performClick()
        AppHost.settle(activity)
        // Reached only after both boxes are ticked. This click is expected to send the agreement
        // and open mainFragment.
        submit.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.mainFragment, AppHost.currentDestination(activity)!!.id)
    }
}
