/*
 * Walks from the passcode screen to the subject list with a local find helper instead of Hub.open.
 * It then types into the search field and compares visibleTexts before and after. The customer is
 * seeded with ReturningUser.create before AppHost.start, and AppHost.settle follows each action so
 * navigation and list updates finish before the next assertion.
 */
package tech.prirelix.global.education

import android.view.View
import android.widget.EditText
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A signed-in customer opens the subjects from the education hub and searches them: the list
 * the stand-in serves is narrowed to the subject whose name matches.
 */
@RunWith(AppTestRunner::class)
class SubjectSearchTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /** The view with this id in the activity or in any shown fragment's view or dialog window. */
    private fun find(activity: MainActivity, id: Int): View {
        // Searches the activity first, then walks every fragment manager depth-first. For each
        // fragment it tries the dialog's window, then the fragment's view, then its child
        // fragments, and returns the first match. When nothing matches it throws with the id's
        // resource entry name, so a failed step reads as a missing view.
        fun inFragments(fm: androidx.fragment.app.FragmentManager): View? {
            for (f in fm.fragments) {
                val v = (f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.findViewById<View>(id)
                    ?: f.view?.findViewById(id) ?: inFragments(f.childFragmentManager)
                if (v != null) return v
            }
            return null
        }
        return activity.findViewById(id) ?: inFragments(activity.supportFragmentManager) ?: error("no view " + activity.resources.getResourceEntryName(id))
    }

    @Test
    fun searchNarrowsTheSubjects() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        find(activity, R.id.icon).performClick()   // home's dashboard tab
        AppHost.settle(activity)
        find(activity, R.id.notificationsCl).performClick()   // the dashboard's education tile
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.subjectsCard)!!.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.subjectListFragment, AppHost.currentDestination(activity)!!.id)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains("Budget basics"))

        // "Budget basics" is asserted before the search so its absence afterwards shows narrowing.
        // Both checks compare whole texts, so "Stocks 101" must appear exactly.
        activity.findViewById<EditText>(R.id.searchInput)!!.setText("Stocks")
        AppHost.settle(activity)

        val texts = AppHost.visibleTexts(activity)
        assertTrue(texts.toString(), texts.contains("Stocks 101"))
        assertFalse(texts.toString(), texts.contains("Budget basics"))
    }
}
