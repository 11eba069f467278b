package tech.prirelix.global.kyc

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.applicant.DocumentSide
import app.applicant.FieldKey
import app.applicant.FormField
import app.applicant.PhotoItem
import app.applicantdata.ApplicantDataFragment
import app.observers.CheckStatusFragment
import app.ui.listeners.IdentityDocumentPreviewFragment
import app.ui.listeners2.ApplicantDataFieldView
import backend.BackendServer
import backend.Stages
import com.ixrevan.sns.presentation.screen.SNSAppActivity
import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import reviewing.ReviewingDocumentsFragment
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import verification.VerificationFragment

/**
 * A prospect who gave a name opens the identity check: Next on the intro starts the identity SDK,
 * whose host shows the required documents. Continue gives the agreement and a tapped row opens its
 * step; each step sent opens the next one the SDK server asks for (applicant data, questionnaire,
 * phone code, document photo), and with all of them in the SDK shows the review. When the host
 * closes, the app reads the review and the address step opens.
 */
@RunWith(AppTestRunner::class)
class IdentitySdkTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    private fun tap(v: View?) {
        assertTrue("not shown or not enabled: $v", v != null && v.isShown && v.isEnabled)
        v!!.performClick()
        idle()
    }

    private fun step(host: SNSAppActivity): Fragment? = host.supportFragmentManager.findFragmentById(R.id.sns_container)

    /** The shown field of the applicant data form for [key]. */
    private fun field(host: SNSAppActivity, key: FieldKey): ApplicantDataFieldView =
        views(step(host)!!.requireView()).filterIsInstance<ApplicantDataFieldView>()
            .first { (it.tag as? FormField.Required)?.key == key && it.isShown }

    @Test
    fun identityCheckGoesThroughTheSdkStepsToReview() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            customer.stages.retainAll(setOf(Stages.LEAD_CREATED, Stages.LEAD_INITIALIZED, Stages.PROSPECT_CREATED, Stages.PROSPECT_NAME_CREATED))
            customer.applicationId = null
            customer.applicationStatus = null
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.kycIntroFragment, AppHost.currentDestination(activity)!!.id)
        tap(activity.findViewById(R.id.nextButton))
        AppHost.settle(activity)

        val controller = Robolectric.buildActivity(SNSAppActivity::class.java, shadowOf(activity).nextStartedActivity!!).setup()
        val host = controller.get()
        idle()
        // The required documents: Continue gives the agreement, the applicant data row opens its step.
        tap(views(step(host)!!.requireView()).first { it.id == R.id.sns_primary_button })
        tap(views(step(host)!!.requireView()).first { it is TextView && it.isShown && it.text.startsWith("APPLICANT_DATA") })
        assertTrue(step(host).toString(), step(host) is ApplicantDataFragment)

        // The birth date is required: left empty, the form stays with the field's error.
        field(host, FieldKey.DATE_OF_BIRTH).value = ""
        tap(host.findViewById(R.id.sns_primary_button))
        assertTrue(step(host) is ApplicantDataFragment)
        assertEquals(host.getString(R.string.sns_data_error_fieldIsRequired), field(host, FieldKey.DATE_OF_BIRTH).error.toString())
        field(host, FieldKey.DATE_OF_BIRTH).value = "Mar 14, 1990"
        tap(host.findViewById(R.id.sns_primary_button))

        // The questionnaire opens next: its text answers, then Continue.
        assertTrue(step(host).toString(), step(host) is SNSQuestionnaireFragment)
        views(step(host)!!.requireView()).filterIsInstance<EditText>().filter { it.isShown }.forEach { it.setText("Engineer") }
        tap(host.findViewById(R.id.sns_continue))

        // The phone confirmation: the number, then the code sent to it; a wrong code first.
        val phone = "+447700900123"
        host.findViewById<EditText>(R.id.sns_phone_id).setText(phone)
        tap(host.findViewById(R.id.sns_continue))
        val code = synchronized(backend.state()) { backend.state().lastOtpCode(phone) }
        host.findViewById<EditText>(R.id.sns_pin_code).setText(code.reversed().let { if (it == code) "0".repeat(code.length) else it })
        idle()
        assertTrue(host.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.sns_otp_view).error.isNullOrEmpty().not())
        host.findViewById<EditText>(R.id.sns_pin_code).setText(code)
        // Back from the approved status shows the code screen again, not the status once more; a
        // code resent there then confirms the phone.
        repeat(100) { if (step(host) !is CheckStatusFragment) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(20) } }
        host.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("CheckVerificationCodeFragment", step(host)?.tag)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        tap(host.findViewById(R.id.sns_resend_verification_code))
        host.findViewById<EditText>(R.id.sns_pin_code).setText(synchronized(backend.state()) { backend.state().lastOtpCode(phone) })
        idle()
        idle()

        // The document photo: the camera's picture of the front is handed back, retaken once and
        // accepted; no back side.
        assertTrue(step(host).toString(), step(host) is IdentityDocumentPreviewFragment)
        val photo = File.createTempFile("passport", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        repeat(2) {
            if (it == 1) tap(views(step(host)!!.requireView()).first { v -> v.id == R.id.sns_secondary_button })
            shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("DOCUMENT_RESULT", PhotoItem(photo, null, DocumentSide.Front)))
            idle()
        }
        tap(views(step(host)!!.requireView()).first { it.id == R.id.sns_primary_button })
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))

        // All steps are in: the SDK shows the review.
        val verification = step(host) as VerificationFragment
        assertTrue(verification.childFragmentManager.fragments.toString(),
            verification.childFragmentManager.findFragmentById(R.id.sns_container) is ReviewingDocumentsFragment)

        host.finish()
        controller.pause().stop().destroy()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.addressFragment, AppHost.currentDestination(activity)!!.id)
        synchronized(backend.state()) { assertTrue(customer.stages.contains(Stages.PROSPECT_VERIFICATION_STARTED)) }
    }
}
