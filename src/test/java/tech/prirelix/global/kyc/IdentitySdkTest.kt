package tech.prirelix.global.kyc

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.Stages
import com.ixrevan.sns.presentation.screen.SNSAppActivity
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.feature.user.kyc.intro.KycIntroFragment
import ui.requiredocuments.RequireDocumentsFragment

/**
 * A prospect who gave a name opens the identity check: Next on the intro starts the identity SDK,
 * whose host shows the required-documents screen with the steps the SDK server asks for. When the
 * host closes, the SDK reports the review the server holds: a check sent to review counts as done
 * and the address step opens; a check never submitted leaves the prospect on the intro.
 */
@RunWith(AppTestRunner::class)
class IdentitySdkTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /** Runs the identity check up to the required documents; [submitted] sends it to review there. */
    private fun runCheck(submitted: Boolean): Pair<tech.prirelix.global.MainActivity, backend.Customer> {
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
        activity.findViewById<View>(R.id.nextButton)!!.performClick()
        AppHost.settle(activity)

        val host = Robolectric.buildActivity(SNSAppActivity::class.java, shadowOf(activity).nextStartedActivity!!).setup()
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        val screen = host.get().supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(screen is RequireDocumentsFragment)
        assertTrue(AppHost.visibleTexts(host.get()).toString(), AppHost.visibleTexts(host.get()).any { it.startsWith("APPLICANT_DATA") })
        if (submitted) {
            // The SDK server's review moves to pending, as the SDK's submit asks it.
            val token = (activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .single() as KycIntroFragment).viewModel.sumsubToken.value!!
            OkHttpClient().newCall(Request.Builder()
                .url(System.getProperty("prirelix.api.url").removeSuffix("/") + "/resources/applicants/${customer.userId}/review/status/pending")
                .header("X-Access-Token", token).post(ByteArray(0).toRequestBody()).build()).execute().close()
        }
        host.get().finish()
        host.pause().stop().destroy()
        AppHost.settle(activity)
        println("SDK closed at " + AppHost.describeDestination(activity) + ": " + AppHost.visibleTexts(activity))
        return activity to customer
    }

    @Test
    fun checkSentToReviewOpensAddressStep() {
        val (activity, customer) = runCheck(submitted = true)
        assertEquals(AppHost.describeDestination(activity), R.id.addressFragment, AppHost.currentDestination(activity)!!.id)
        synchronized(backend.state()) { assertTrue(customer.stages.contains(Stages.PROSPECT_VERIFICATION_STARTED)) }
    }

    @Test
    fun unsubmittedCheckStaysOnIntro() {
        val (activity, customer) = runCheck(submitted = false)
        assertEquals(AppHost.describeDestination(activity), R.id.kycIntroFragment, AppHost.currentDestination(activity)!!.id)
        synchronized(backend.state()) { assertFalse(customer.stages.contains(Stages.PROSPECT_VERIFICATION_STARTED)) }
    }
}
