/*
 * Drives the residence proof path against a backend started once for the class and shut down after
 * it. The test edits the returning customer's stored state under the backend state lock, then
 * walks the app by clicks, each followed by AppHost.settle so that the next lookup sees the screen
 * the click opened. It ends by reading the same state back under the same lock to count the stored
 * documents.
 */
package tech.prirelix.global.kyc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.Stages
import com.google.gson.JsonParser
import dialog.UnauthorizedDialog
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.user.documents.document.DocumentPickerDialog

/**
 * A customer whose address is in another country than the residence is asked for a proof of
 * residence: the proof step opens the residence proof screen, whose confirm button stays off until
 * a kind of document (here the bank statement) is ticked; then it opens the document picker, and the
 * file picked is uploaded and the terms open with no dialog over them.
 */
@RunWith(AppTestRunner::class)
class ProofResidencyTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun confirmWaitsForADocumentKind() {
        val customer = ReturningUser.create(backend)
        // The state is changed while holding the same lock that the final check takes.
        synchronized(backend.state()) {
            customer.stages.removeAll(setOf(Stages.PROSPECT_TNC_COMPLETED, Stages.PROSPECT_APPLICATION_CREATED,
                Stages.CUSTOMER_APPROVED, Stages.CUSTOMER_CREATED))
            customer.applicationId = null
            customer.applicationStatus = null
            // The tax residency is GB while the address country is set to FR, so the two countries
            // differ, as the residence proof screen expects.
            customer.taxResidencies = JsonParser.parseString("""[{"country":"GB","value":"AB123456C"}]""").asJsonArray
            customer.address.addProperty("country", "FR")
        }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.actionButton)!!.performClick()
        AppHost.settle(activity)
        // The printed destination and visible texts show where the app stopped if the next
        // assertion fails.
        println("RESIDENCY at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.proofResidencyFragment, AppHost.currentDestination(activity)!!.id)

        val confirm = activity.findViewById<View>(R.id.confirmButton)!!
        // Confirm must start disabled; only the radio click below enables it.
        assertFalse(confirm.isEnabled)
        activity.findViewById<View>(R.id.firstRadio)!!.performClick()
        AppHost.settle(activity)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        AppHost.settle(activity)
        // The kind ticked, confirm opens the document picker.
        val picker = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<DocumentPickerDialog>().single()
        picker.requireView().findViewById<View>(R.id.documentLayout).performClick()
        AppHost.settle(activity)
        val pdf = File(activity.cacheDir, "bank-statement.pdf").apply { writeText("%PDF-1.4\n% statement\n%%EOF\n") }
        // A null here means nothing was started for a result, and the error names that plainly;
        // otherwise the file's Uri is handed back as the picker's answer.
        val started = shadowOf(activity).nextStartedActivityForResult ?: error("no document picker started")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.termsAndConditionFragment, AppHost.currentDestination(activity)!!.id)
        assertNull(activity.supportFragmentManager.findFragmentByTag(UnauthorizedDialog::class.simpleName))
        // The == true check lets the test pass both when no dialog exists and when one exists but
        // is closed.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        // The !! fails if no residence document was stored, and a size of 1 means exactly one
        // upload.
        synchronized(backend.state()) { assertEquals(1, customer.documents["RESIDENCE_VERIFICATION"]!!.size) }
    }
}
