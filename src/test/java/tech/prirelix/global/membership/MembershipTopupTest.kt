package tech.prirelix.global.membership

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.MainApplication
import backend.BackendServer
import backend.Customer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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
        val activity = toTopup(backend, ReturningUser.create(backend))
        assertEquals(activity.getString(R.string.card_label_paymentTopup, "£${proRata("1.99")}"), activity.findViewById<TextView>(R.id.messageTv)!!.text.toString())
    }
}
