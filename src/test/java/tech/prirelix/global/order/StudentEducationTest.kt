package tech.prirelix.global.order

import android.view.View
import android.widget.EditText
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.order.CardOrderFlowTest.Companion.assertAt
import tech.prirelix.global.order.CardOrderFlowTest.Companion.click
import tech.prirelix.global.presentation.views.wheel.WheelPicker
import java.util.Calendar

/**
 * A student-plan card holder whose student verification was turned down (and whose documents are
 * missing) gets the backend's "student documents needed" notice; "update" opens the verification,
 * and "submit now" the education form again. The years come from the year picker (the wheel starts
 * at this year); continue stays off while the graduation year is missing. On continue the stand-in
 * holds the university details and the application, and the document upload follows.
 */
@RunWith(AppTestRunner::class)
class StudentEducationTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /** Opens the year picker from the field, turns the wheel by [rows] and confirms: the year picked. */
    private fun pickYear(activity: MainActivity, field: Int, rows: Int): Int {
        click(activity, field)
        assertAt(activity, R.id.yearPickerBottomSheetFragment)
        val sheet = ShadowDialog.getLatestDialog()
        val wheel = sheet.findViewById<WheelPicker>(R.id.yearsWheel)!!
        if (rows != 0) {
            assertTrue(wheel.height > 0)
            wheel.scrollBy(0, -rows * wheel.height / 3)
        }
        val year = wheel.selectedItem as Int
        sheet.findViewById<View>(R.id.cancelButton)!!.performClick()
        AppHost.settle(activity)
        assertAt(activity, R.id.studentEducationFragment)
        return year
    }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<EditText>(id)!!.text.toString()

    @Test
    fun theEducationFormSendsTheUniversityDetails() {
        val me = ReturningUser.create(backend, acceptTerms = false)
        synchronized(backend.state()) {
            me.cards[0].addProperty("planCode", "BLT01")
            me.studentVerificationStatus = "REJECTED"
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        // the card terms come first (as NotificationUpdateDocsTest shows)
        for (id in listOf(R.id.firstCheckBox, R.id.secondCheckBox, R.id.submitButton)) click(activity, id)
        assertAt(activity, R.id.notificationUpdateDocsFragment)
        click(activity, R.id.primaryButton)
        assertAt(activity, R.id.studentVerificationFragment)
        click(activity, R.id.submitNowLayout)
        assertAt(activity, R.id.studentEducationFragment)

        activity.findViewById<EditText>(R.id.phoneEt)!!.setText(" City University ")
        activity.findViewById<EditText>(R.id.emailEt)!!.setText("Economics")
        val start = pickYear(activity, R.id.firstNameEt, 0)
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), start)
        assertEquals(start.toString(), text(activity, R.id.firstNameEt))
        assertFalse(activity.findViewById<View>(R.id.submitButton)!!.isEnabled)

        val end = pickYear(activity, R.id.lastNameEt, 3)
        assertNotEquals(start, end)
        assertEquals(end.toString(), text(activity, R.id.lastNameEt))
        assertTrue(activity.findViewById<View>(R.id.submitButton)!!.isEnabled)
        click(activity, R.id.submitButton)

        assertAt(activity, R.id.telraTraFragment)
        synchronized(backend.state()) {
            assertEquals("IN_PROGRESS", me.studentVerificationStatus)
            val details = me.universityDetails!!
            assertEquals("City University", details.get("institution").asString)
            assertEquals("Economics", details.get("major").asString)
            assertEquals(start.toString(), details.get("startedAt").asString)
            assertEquals(end.toString(), details.get("endedAt").asString)
        }
    }
}
