/*
 * A returning customer unlocks with the passcode and clicks from the home avatar to about-us and
 * then the legal screen. Each step is checked by navigation destination and visible texts. The
 * privacy row's result is read from the application's started-activity queue, not from the app's
 * navigation.
 */
package tech.prirelix.global.settings

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * From the home menu the customer opens "about us" (it names the app's version), then the legal
 * documents, and taps the privacy policy: its address is opened outside the app.
 */
@RunWith(AppTestRunner::class)
class AboutUsTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /**
     * Settling after each click lets the navigation it triggers finish before the next lookup; an
     * id missing from the activity's views fails here with a null-pointer error.
     */
    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    @Test
    fun legalDocumentOpensItsAddress() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        // Setting the pin text alone unlocks the app; no submit button is clicked.
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.avatarIv)
        click(activity, R.id.secondItem)
        assertEquals(AppHost.describeDestination(activity), R.id.aboutUsFragment, AppHost.currentDestination(activity)!!.id)
        // Matches by containment, so the version may sit inside a longer label; on failure the
        // message lists every visible text.
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).any { it.contains("1.0.1.11447") })

        click(activity, R.id.legalText)
        assertEquals(AppHost.describeDestination(activity), R.id.legalFragment, AppHost.currentDestination(activity)!!.id)
        // Each document row shows its name.
        for ((id, word) in listOf(
            R.id.subtitleText to R.string.profile_label_termsAndConditions,
            R.id.valueText to R.string.general_button_privacyPolicy,
            R.id.titleText to R.string.profile_label_visaVirtualCardTerms,
            R.id.labelText to R.string.general_button_visaTermsAndConditions,
            R.id.footerText to R.string.profile_label_pricing,
        )) {
            val row = activity.findViewById<TextView>(id)
            assertEquals(activity.getString(word), row.text.toString())
            // A width above zero rules out a row that counts as shown but is collapsed.
            assertTrue(row.isShown && row.width > 0)
        }
        click(activity, R.id.valueText)
        // Robolectric records the started activity instead of launching it, and
        // nextStartedActivity removes it from the queue and returns it.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://app.example/legal/privacy-policy", opened.dataString)
    }
}
