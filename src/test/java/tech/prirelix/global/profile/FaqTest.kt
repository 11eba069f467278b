/*
 * Opens the help from the home menu through avatarIv and firstItem, then taps the first topic and
 * the first question in turn. The asserts check faqFragment, faqQuestionsListFragment and
 * faqQuestionFragment along the way. The opened page must show a title that is not blank.
 */
package tech.prirelix.global.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * From the home menu the customer opens the help (FAQ), picks the first topic and its first
 * question: the question's page shows its title.
 */
@RunWith(AppTestRunner::class)
class FaqTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    /**
     * Requires at least one laid-out row, using the visible texts as the failure message, then
     * taps the first row and settles. It is used for the topic and then for the question.
     */
    private fun firstRow(activity: MainActivity) {
        val list = activity.findViewById<RecyclerView>(R.id.recycler)!!
        assertTrue(AppHost.visibleTexts(activity).toString(), list.childCount > 0)
        list.getChildAt(0).performClick()
        AppHost.settle(activity)
    }

    @Test
    fun questionOfATopicIsShown() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.avatarIv)
        click(activity, R.id.firstItem)
        assertEquals(AppHost.describeDestination(activity), R.id.faqFragment, AppHost.currentDestination(activity)!!.id)

        firstRow(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.faqQuestionsListFragment, AppHost.currentDestination(activity)!!.id)
        firstRow(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.faqQuestionFragment, AppHost.currentDestination(activity)!!.id)
        // isNotBlank fails for a title that is empty or only whitespace.
        assertTrue(activity.findViewById<TextView>(R.id.titleTv)!!.text.isNotBlank())
    }
}
