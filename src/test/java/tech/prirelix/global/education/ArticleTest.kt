/*
 * Drives the app with Hub's helpers against a BackendServer that the companion starts once for the
 * class. ReturningUser.create seeds the customer before Hub.open starts the app, so the unlocked
 * app finds that customer. The test then taps the subjects card and two rows by their shown text,
 * and checks the navigation destination after each step.
 */
package tech.prirelix.global.education

import android.view.View
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A signed-in customer opens a subject from the education hub, sees its articles and opens one:
 * the article's text the stand-in serves is shown.
 */
@RunWith(AppTestRunner::class)
class ArticleTest {
    companion object {
        lateinit var backend: BackendServer
        /**
         * startForApp(0) runs before any test and shutdown runs after all of them, so the server
         * and its state outlive a single test.
         */
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun opensAnArticleOfASubject() {
        ReturningUser.create(backend)
        val activity = Hub.open()
        activity.findViewById<View>(R.id.subjectsCard).performClick()
        AppHost.settle(activity)

        Hub.clickText(activity, "Budget basics")
        assertEquals(AppHost.describeDestination(activity), R.id.subjectFragment, AppHost.currentDestination(activity)!!.id)
        Hub.clickText(activity, "Why budget?")

        assertEquals(AppHost.describeDestination(activity), R.id.articleFragment, AppHost.currentDestination(activity)!!.id)
        // visibleTexts is matched by substring, so the shown article body only has to contain the
        // sentence.
        val texts = AppHost.visibleTexts(activity)
        assertTrue(texts.toString(), texts.any { it.contains("A budget shows where your money goes") })
    }
}
