package tech.prirelix.global.order

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.order.CardOrderFlowTest.Companion.assertAt
import tech.prirelix.global.order.CardOrderFlowTest.Companion.click

/**
 * A customer not yet verified as a student picks the student plan: the verification screen asks
 * for proof, "submit now" (the stand-in's status is INITIAL) opens the document upload, whose
 * continue stays off until both sides of the student card are given.
 */
@RunWith(AppTestRunner::class)
class StudentPlanTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun theStudentPlanAsksForTheStudentCard() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.phoneTv)
        activity.findViewById<RecyclerView>(R.id.cardsRv)!!.getChildAt(0).performClick()
        AppHost.settle(activity)
        // the second plan is the student plan
        activity.findViewById<RecyclerView>(R.id.plansRv)!!.getChildAt(1).findViewById<View>(R.id.itemCV)!!.performClick()
        AppHost.settle(activity)
        assertAt(activity, R.id.studentVerificationFragment)

        click(activity, R.id.submitNowLayout)
        assertAt(activity, R.id.telraTraFragment)
        assertFalse(activity.findViewById<View>(R.id.actionButton)!!.isEnabled)
    }
}
