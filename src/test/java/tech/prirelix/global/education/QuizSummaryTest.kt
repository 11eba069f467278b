package tech.prirelix.global.education

import android.view.View
import app.lifecycle.MainApplication
import backend.BackendServer
import kotlinx.coroutines.runBlocking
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
 * A customer who took the budget quiz earlier (through the app's education repository: all three
 * questions answered "true", the second wrongly) opens it again from the quiz list: the completed
 * quiz opens its summary with the score and points the stand-in kept.
 */
@RunWith(AppTestRunner::class)
class QuizSummaryTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun completedQuizOpensItsSummary() {
        ReturningUser.create(backend)
        runBlocking {
            val education = MainApplication.component.provideLocationSource()
            val test = education.startQuiz("budget-quiz")
            for (question in test.questions) education.setFlag(test.testId, question.id, true)
            education.getTaxDetails(test.testId)
        }
        val activity = Hub.open()
        activity.findViewById<View>(R.id.quizzesCard).performClick()
        AppHost.settle(activity)

        Hub.clickText(activity, "Budget basics quiz")

        assertEquals(AppHost.describeDestination(activity), R.id.quizCompletionSummaryFragment, AppHost.currentDestination(activity)!!.id)
        val texts = AppHost.visibleTexts(activity)
        assertTrue(texts.toString(), texts.any { it.endsWith("correct answers: 2 3") })
        assertTrue(texts.toString(), texts.any { it.endsWith("earned witts plural: 20") })
    }
}
