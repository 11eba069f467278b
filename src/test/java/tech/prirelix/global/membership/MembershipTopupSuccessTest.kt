package tech.prirelix.global.membership

import android.os.Looper
import android.widget.TextView
import backend.BackendServer
import com.talrono.judokit.android.JudoActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.membership.MembershipTopupTest.Companion.assertAt
import tech.prirelix.global.membership.MembershipTopupTest.Companion.click
import tech.prirelix.global.membership.MembershipTopupTest.Companion.toTopup

/**
 * The made-to-measure member without the option's fee tops up £20 by card from the plan's top-up:
 * back from the top-up, the success screen finds the balance now covers the pro-rata fee, and its
 * apply raises the card payment limit to 5,000.
 */
@RunWith(AppTestRunner::class)
class MembershipTopupSuccessTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }

        /** Plays the system's part: runs the card-payment screen the app started and hands back its result. */
        fun payOnCardScreen(activity: MainActivity) {
            val started = shadowOf(activity).nextStartedActivityForResult ?: error("no card-payment screen started")
            val screen = Robolectric.buildActivity(JudoActivity::class.java, started.intent).setup()
            val sheet = screen.get()
            val end = System.currentTimeMillis() + 10_000
            while (!sheet.isFinishing && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            shadowOf(activity).receiveResult(started.intent, shadowOf(sheet).resultCode, shadowOf(sheet).resultIntent)
            screen.pause().stop().destroy()
            AppHost.settle(activity)
        }
    }

    @Test
    fun aTopUpLetsTheLimitBeApplied() {
        val me = ReturningUser.create(backend)
        synchronized(backend.state()) {
            me.dateOfBirth = "1990-04-12"
            me.address = com.google.gson.JsonObject().apply {
                addProperty("country", "GB"); addProperty("city", "London")
                addProperty("postCode", "SW1A 1AA"); addProperty("addressLine1", "1 Test Street")
            }
        }
        val activity = toTopup(backend, me)
        click(activity, R.id.topupLayout)
        assertAt(activity, R.id.amountFragment)
        click(activity, R.id.firstLabel)
        click(activity, R.id.submitButton)
        payOnCardScreen(activity)
        activity.onBackPressedDispatcher.onBackPressed()  // from the top-up's result back to the plan's top-up
        AppHost.settle(activity)

        assertAt(activity, R.id.topupSuccessFragment)
        assertEquals(activity.getString(R.string.card_label_topupSuccessDescrEnoughFeature, "£20.00", "€${MembershipTopupTest.proRata("1.99")}"),
            activity.findViewById<TextView>(R.id.descriptionTv)!!.text.toString())
        click(activity, R.id.applyButton)  // the option is subscribed and the screen closes
        assertAt(activity, R.id.membershipOrderTopupFragment)
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); AppHost.settle(activity) }
        assertAt(activity, R.id.membershipLimitDetailsFragment)
        assertTrue(AppHost.visibleTexts(activity).contains(activity.getString(R.string.membership_label_limitIncreased, "€5,000")))
    }
}
