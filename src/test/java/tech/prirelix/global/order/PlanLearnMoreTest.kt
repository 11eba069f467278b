/*
 * Drives a returning user from login to the plan choice and checks both "learn more" sheets by
 * their title and description strings. One BackendServer serves every test in the class, and the
 * user is created in it before the activity starts so the passcode login finds them. Clicks go
 * through CardOrderFlowTest's click and assertAt helpers, and AppHost.settle follows each direct
 * view change so the next lookup sees the new screen.
 */
package tech.prirelix.global.order

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser
import tech.prirelix.global.order.CardOrderFlowTest.Companion.assertAt
import tech.prirelix.global.order.CardOrderFlowTest.Companion.click

/**
 * "Learn more" on the plan choice opens the sheet that tells what the plans are; on the details
 * of the stand-in's first plan (Every1) its title opens the same sheet with that plan's own text.
 */
@RunWith(AppTestRunner::class)
class PlanLearnMoreTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /**
     * The most recent dialog is taken to be the sheet, its two text views are compared with the
     * resolved strings, and it is dismissed and settled so the caller is back on the screen
     * underneath.
     */
    private fun assertSheet(activity: MainActivity, title: Int, description: Int) {
        assertAt(activity, R.id.selectCardLearnMoreDialog)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(title), sheet.findViewById<TextView>(R.id.cardLearnMoreTitleTv)!!.text.toString())
        assertEquals(activity.getString(description), sheet.findViewById<TextView>(R.id.cardLearnMoreDescriptionTv)!!.text.toString())
        sheet.dismiss()
        AppHost.settle(activity)
    }

    @Test
    fun learnMoreTellsAboutThePlans() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.phoneTv)
        // Opens the first card in the list.
        activity.findViewById<RecyclerView>(R.id.cardsRv)!!.getChildAt(0).performClick()
        AppHost.settle(activity)

        click(activity, R.id.titleText)
        assertSheet(activity, R.string.card_label_selectLearnMoreTitle, R.string.card_label_selectLearnMoreDescription_v2)
        // the plan's card shows its title, not its description
        val every1 = activity.findViewById<RecyclerView>(R.id.plansRv)!!.getChildAt(0)
        assertEquals(activity.getString(R.string.card_label_everyoneTitle), every1.findViewById<TextView>(R.id.titleView)!!.text.toString())

        // The click goes to the row's itemCV rather than the row itself to open the plan details.
        activity.findViewById<RecyclerView>(R.id.plansRv)!!.getChildAt(0).findViewById<View>(R.id.itemCV)!!.performClick()
        AppHost.settle(activity)
        assertAt(activity, R.id.planDetailsFragment)
        click(activity, R.id.titleView)
        assertSheet(activity, R.string.card_label_whatIsEveryone, R.string.card_label_learnMoreEvery1)
        // The sheet lies over the details, so once it is dismissed the details are still the
        // destination.
        assertAt(activity, R.id.planDetailsFragment)
    }
}
