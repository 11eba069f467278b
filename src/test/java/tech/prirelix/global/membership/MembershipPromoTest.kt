package tech.prirelix.global.membership

import android.view.ViewGroup
import backend.BackendServer
import com.google.android.material.card.MaterialCardView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.membership.MembershipTopupTest.Companion.assertAt
import tech.prirelix.global.membership.MembershipTopupTest.Companion.openMembership
import tech.prirelix.global.membership.MembershipTopupTest.Companion.row

/**
 * A member of the free plan taps the made-to-measure card at the head of the membership: the
 * promo card graph opens the plan choice for made to measure, which goes straight on to its details.
 */
@RunWith(AppTestRunner::class)
class MembershipPromoTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun thePromoCardLeadsToTheMadeToMeasurePlan() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        openMembership(activity)
        val header = row(activity, R.id.limitsRv, 0) as ViewGroup
        (0 until header.childCount).map { header.getChildAt(it) }.first { it is MaterialCardView }.performClick()
        AppHost.settle(activity)

        assertAt(activity, R.id.planDetailsFragment)
        assertTrue(AppHost.visibleTexts(activity).contains(activity.getString(R.string.card_label_planMadeToMeasure)))
    }
}
