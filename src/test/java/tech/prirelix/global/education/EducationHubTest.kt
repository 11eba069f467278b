/*
 * Checks the coming-soon path of the education hub. Hub.open must land on educationFragment, and a
 * tap on the news card must then open the comingSoonDialog destination. The dialog's text must
 * equal the formatted section string resource, with the news label as its argument, so any wording
 * change in either resource fails here.
 */
package tech.prirelix.global.education

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A signed-in customer opens the education hub from home and taps news, a section that is not
 * out yet: the coming-soon sheet names it.
 */
@RunWith(AppTestRunner::class)
class EducationHubTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun newsIsComingSoon() {
        ReturningUser.create(backend)
        val activity = Hub.open()
        assertEquals(AppHost.describeDestination(activity), R.id.educationFragment, AppHost.currentDestination(activity)!!.id)

        activity.findViewById<View>(R.id.newsCard).performClick()
        AppHost.settle(activity)

        assertEquals(AppHost.describeDestination(activity), R.id.comingSoonDialog, AppHost.currentDestination(activity)!!.id)
        // The sheet is looked up among the child fragments of the primary navigation fragment, and
        // single() fails on zero or on several dialog fragments. Its text lives in the dialog's
        // own window, not in the activity's view tree.
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().single()
        val message = sheet.dialog!!.findViewById<TextView>(R.id.comingSoonTv)
        assertEquals(activity.getString(R.string.education_label_sectionComingSoon, activity.getString(R.string.education_label_news)), message.text.toString())
    }
}
