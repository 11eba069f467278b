package tech.prirelix.global.membership

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.MainApplication
import backend.BackendServer
import backend.Customer
import com.google.gson.JsonObject
import com.talrono.judokit.android.JudoActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * A made-to-measure member whose account is empty raises the card payment limit to the 5,000
 * option: applying it asks for a top-up first, and the screen names the missing pro-rata fee.
 * The member tops up £20 by card: back from the top-up, the success screen finds the balance now
 * covers the fee, and its apply raises the limit.
 */
@RunWith(AppTestRunner::class)
class MembershipTopupTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }

        /** The part of a monthly fee for the rest of the month, as the stand-in charges it. */
        fun proRata(monthly: String): BigDecimal {
            val today = LocalDate.now(ZoneOffset.UTC)
            return BigDecimal(monthly).multiply(BigDecimal(today.lengthOfMonth() - today.dayOfMonth + 1))
                .divide(BigDecimal(today.lengthOfMonth()), 2, RoundingMode.HALF_UP)
        }

        /** Views of a dialog live in its own window: looked up in the nav host's top fragment first. */
        fun click(activity: MainActivity, id: Int) {
            val top = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
            (top.view?.findViewById<View?>(id) ?: activity.findViewById<View>(id))!!.performClick()
            AppHost.settle(activity)
        }

        fun row(activity: MainActivity, list: Int, position: Int): View {
            val rows = activity.findViewById<RecyclerView>(list)!!
            rows.scrollToPosition(position)
            AppHost.settle(activity)
            return rows.findViewHolderForAdapterPosition(position)!!.itemView
        }

        fun assertAt(activity: MainActivity, id: Int) =
            assertEquals(AppHost.describeDestination(activity), id, AppHost.currentDestination(activity)!!.id)

        /** The plan is bought as the plan selection does it. */
        fun madeToMeasure(me: Customer) = runBlocking {
            val plans = MainApplication.component.provideCityRepository()
            val m2m = plans.getPlans().first().first { it.type == MembershipPlanType.M2M }
            plans.placeMembershipOrder(MembershipPlanOrder(m2m, me.accounts[0].get("accNumber").asString, subconfigs = mutableListOf(), summaryAccepted = true))
        }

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

        /** Passcode, then "me" -> membership. */
        fun openMembership(activity: MainActivity) {
            activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
            AppHost.settle(activity)
            click(activity, R.id.avatarIv)
            click(activity, R.id.thirdItem)
            assertAt(activity, R.id.welneNiaFragment)
        }

        /** An M2M member with an empty account asks for the 5,000 card payment limit: the apply leads to the plan's top-up. */
        fun toTopup(backend: BackendServer, me: Customer): MainActivity {
            val currency = me.accounts[0].get("currencyCode").asString
            synchronized(backend.state()) { backend.state().deposit(me, currency, BigDecimal("100")) }
            madeToMeasure(me)
            synchronized(backend.state()) { backend.state().spend(me, currency, me.accounts[0].get("balance").asBigDecimal, "Groceries") }
            val activity = AppHost.start()
            openMembership(activity)
            row(activity, R.id.limitsRv, 1).performClick()  // card payments
            AppHost.settle(activity)
            click(activity, R.id.actionButton)
            val options = activity.findViewById<RecyclerView>(R.id.subconfigsRv)!!
            row(activity, R.id.subconfigsRv, (options.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as MembershipSubConfig).code == "TPC2" }).performClick()
            AppHost.settle(activity)
            click(activity, R.id.actionButton)
            assertAt(activity, R.id.applyLimitDialog)
            click(activity, R.id.applyButton)
            assertAt(activity, R.id.membershipOrderTopupFragment)
            return activity
        }
    }

    @Test
    fun anEmptyAccountTopsUpBeforeTheLimitIsRaised() {
        val me = ReturningUser.create(backend)
        synchronized(backend.state()) {
            me.dateOfBirth = "1990-04-12"  // the card-payment session needs it
            me.address = JsonObject().apply {
                addProperty("country", "GB"); addProperty("city", "London")
                addProperty("postCode", "SW1A 1AA"); addProperty("addressLine1", "1 Test Street")
            }
        }
        val activity = toTopup(backend, me)
        assertEquals(activity.getString(R.string.card_label_paymentTopup, "£${proRata("1.99")}"), activity.findViewById<TextView>(R.id.messageTv)!!.text.toString())

        click(activity, R.id.topupLayout)
        assertAt(activity, R.id.amountFragment)
        click(activity, R.id.firstLabel)
        click(activity, R.id.submitButton)
        payOnCardScreen(activity)
        activity.onBackPressedDispatcher.onBackPressed()  // from the top-up's result back to the plan's top-up
        AppHost.settle(activity)

        assertAt(activity, R.id.topupSuccessFragment)
        assertEquals(activity.getString(R.string.card_label_topupSuccessDescrEnoughFeature, "£20.00", "€${proRata("1.99")}"),
            activity.findViewById<TextView>(R.id.descriptionTv)!!.text.toString())
        click(activity, R.id.applyButton)  // the option is subscribed and the screen closes
        assertAt(activity, R.id.membershipOrderTopupFragment)
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); AppHost.settle(activity) }
        assertAt(activity, R.id.membershipLimitDetailsFragment)
        assertTrue(AppHost.visibleTexts(activity).contains(activity.getString(R.string.membership_label_limitIncreased, "€5,000")))
    }
}
