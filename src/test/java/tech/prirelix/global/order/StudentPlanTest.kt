package tech.prirelix.global.order

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.order.CardOrderFlowTest.Companion.assertAt
import tech.prirelix.global.order.CardOrderFlowTest.Companion.click
import java.io.File
import java.io.RandomAccessFile

/**
 * A customer not yet verified as a student picks the student plan: the verification screen asks
 * for proof, "submit now" (the stand-in's status is INITIAL) opens the document upload, whose
 * continue stays off until both sides of the student card are given. A picture over 10 MB is
 * refused, and so is one grown over it by continue; the two sides picked from the gallery are
 * uploaded to the stand-in on continue.
 */
@RunWith(AppTestRunner::class)
class StudentPlanTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /** A side of the card from the gallery: the picker sheet's gallery entry, and the system hands back the file. */
    private fun pick(activity: MainActivity, side: Int, file: File) {
        click(activity, side)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.galleryLayout)!!.performClick()
        AppHost.settle(activity)
        val chooser = shadowOf(activity).nextStartedActivityForResult ?: error("no gallery started")
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        AppHost.settle(activity)
    }

    private fun picture(activity: MainActivity, name: String, size: Long) = File(activity.cacheDir, name).apply {
        RandomAccessFile(this, "rw").use { it.setLength(size) }
    }

    @Test
    fun theStudentPlanAsksForTheStudentCard() {
        val me = ReturningUser.create(backend)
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

        pick(activity, R.id.descriptionLayout, picture(activity, "front.jpg", 11L * 1024 * 1024))
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(activity.getString(R.string.card_label_pickerMaxSize)))
        ShadowDialog.getLatestDialog().dismiss()
        pick(activity, R.id.descriptionLayout, picture(activity, "front.jpg", 2048))
        pick(activity, R.id.container, picture(activity, "back.jpg", 2048))
        assertTrue(activity.findViewById<View>(R.id.actionButton)!!.isEnabled)
        // The front grown over 10 MB since it was picked: the upload refuses it and the screen stays
        picture(activity, "front.jpg", 11L * 1024 * 1024)
        click(activity, R.id.actionButton)
        assertAt(activity, R.id.telraTraFragment)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(activity.getString(R.string.card_label_pickerMaxSize)))
        ShadowDialog.getLatestDialog().dismiss()
        picture(activity, "front.jpg", 2048)
        click(activity, R.id.actionButton)
        synchronized(backend.state()) { assertEquals(2, me.documents["STUDENT_VERIFICATION"]!!.size) }
        assertAt(activity, R.id.studentVerificationFragment)  // back through the plan choice: the stand-in's status is still INITIAL
    }
}
