package tech.prirelix.global.kyc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.Stages
import com.google.gson.JsonArray
import dialog.UnauthorizedDialog
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import tech.prirelix.global.feature.user.documents.document.DocumentPickerDialog

/**
 * A customer without a tax number for the residence country is asked for a proof of it: the
 * upload button opens the document picker, the file chosen in the system's document picker is
 * uploaded to the stand-in and the terms open with no dialog over them (the upload refreshes the
 * session once: a second refresh with the spent token would show UnauthorizedDialog); a file over
 * 10 MB is refused and nothing is stored.
 */
@RunWith(AppTestRunner::class)
class ProofDocumentTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /** Opens the proof step, picks "document" and hands the system picker's answer [file] back. */
    private fun uploadFromPicker(file: File): Pair<MainActivity, backend.Customer> {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            customer.stages.removeAll(setOf(Stages.PROSPECT_TNC_COMPLETED, Stages.PROSPECT_APPLICATION_CREATED,
                Stages.CUSTOMER_APPROVED, Stages.CUSTOMER_CREATED))
            customer.applicationId = null
            customer.applicationStatus = null
            customer.taxResidencies = JsonArray()
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.proofFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<View>(R.id.actionButton)!!.performClick()
        AppHost.settle(activity)
        val picker = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<DocumentPickerDialog>().single()
        picker.requireView().findViewById<View>(R.id.documentLayout).performClick()
        AppHost.settle(activity)
        val started = shadowOf(activity).nextStartedActivityForResult ?: error("no document picker started")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        AppHost.settle(activity)
        println("PROOF at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        return activity to customer
    }

    @Test
    fun pickedPdfIsUploadedAndTermsOpen() {
        val pdf = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "tax-letter.pdf")
        pdf.writeText("%PDF-1.4\n% tax id letter\n%%EOF\n")
        val (activity, customer) = uploadFromPicker(pdf)
        assertEquals(AppHost.describeDestination(activity), R.id.termsAndConditionFragment, AppHost.currentDestination(activity)!!.id)
        assertNull(activity.supportFragmentManager.findFragmentByTag(UnauthorizedDialog::class.simpleName))
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        synchronized(backend.state()) {
            val stored = customer.documents["PIN_VERIFICATION"]!!.single()
            assertEquals(pdf.length().toInt(), stored.get("size").asInt)
        }
    }

    @Test
    fun fileOverTenMegabytesIsRefused() {
        val big = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "scan.pdf")
        big.writeBytes(ByteArray(11 * 1024 * 1024))
        val (activity, customer) = uploadFromPicker(big)
        assertEquals(AppHost.describeDestination(activity), R.id.proofFragment, AppHost.currentDestination(activity)!!.id)
        synchronized(backend.state()) { assertFalse(customer.documents.containsKey("PIN_VERIFICATION")) }
    }
}
