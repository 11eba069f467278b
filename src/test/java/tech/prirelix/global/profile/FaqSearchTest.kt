/*
 * Searches the help questions. After signing in, the test opens avatarIv, firstItem and then
 * subtitleTv to reach faqSearchFragment. search() types into the SearchView and returns the
 * results list after settling. A query that matches nothing must list zero items, and the security
 * query must list three items with a security01 text visible. Tapping the first row's container
 * must open faqQuestionFragment, whose title holds the query.
 */
package tech.prirelix.global.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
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
 * From the help (FAQ) the customer opens the search: a query no question's title holds lists
 * nothing, "security" lists the security questions, and the first one opens its page.
 */
@RunWith(AppTestRunner::class)
class FaqSearchTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, view: View) {
        view.performClick()
        AppHost.settle(activity)
    }

    private fun search(activity: MainActivity, query: String): RecyclerView {
        // Text goes into the SearchView's inner EditText, found by appcompat's search_src_text id,
        // and settle lets the filter run before the list is returned.
        activity.findViewById<SearchView>(R.id.searchView)!!.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setText(query)
        AppHost.settle(activity)
        return activity.findViewById(R.id.recyclerView)!!
    }

    @Test
    fun questionsWhoseTitleHoldsTheQuery() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, activity.findViewById(R.id.avatarIv))
        click(activity, activity.findViewById(R.id.firstItem))
        click(activity, activity.findViewById(R.id.subtitleTv))
        assertEquals(AppHost.describeDestination(activity), R.id.faqSearchFragment, AppHost.currentDestination(activity)!!.id)

        // itemCount counts every adapter row, not only the laid-out ones, so zero means nothing
        // matched at all.
        assertEquals(0, search(activity, "qqq").adapter!!.itemCount)
        val list = search(activity, "security")
        // Exactly three matches are expected, with the visible texts as the failure message.
        assertEquals(AppHost.visibleTexts(activity).toString(), 3, list.adapter!!.itemCount)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).any { it.contains("security01", ignoreCase = true) })

        // The tap goes to the container inside the first laid-out row, not to the row view itself.
        click(activity, list.getChildAt(0).findViewById(R.id.container))
        assertEquals(AppHost.describeDestination(activity), R.id.faqQuestionFragment, AppHost.currentDestination(activity)!!.id)
        assertTrue(activity.findViewById<TextView>(R.id.titleTv)!!.text.contains("security", ignoreCase = true))
    }
}
