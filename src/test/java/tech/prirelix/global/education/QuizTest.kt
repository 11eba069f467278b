package tech.prirelix.global.education

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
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
 * A signed-in customer opens education from home, picks the interest quiz, answers its two
 * questions with the True and the False button (both rightly) and sees the score and the points
 * the stand-in gives.
 */
@RunWith(AppTestRunner::class)
class QuizTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun textView(v: View, text: String): View? {
        if (v.isShown && v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) textView(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun clickText(activity: MainActivity, text: String) {
        var v: View? = textView(activity.window.decorView, text) ?: error("no '$text' in " + AppHost.visibleTexts(activity))
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        AppHost.settle(activity)
    }

    /** The question card on top of the stack. */
    private fun topCard(activity: MainActivity): View {
        val cards = activity.findViewById<CardStackView>(R.id.questionsCSV).layoutManager as CardStackLayoutManager
        return cards.findViewByPosition(cards.topPosition)!!
    }

    /** Taps the answer button that shows [word] on the question card on top of the stack. */
    private fun answer(activity: MainActivity, word: String) {
        val button = textView(topCard(activity), word) ?: error("no '$word' on the card")
        assertTrue(word, button.isEnabled)
        button.performClick()
        AppHost.settle(activity)
    }

    /** The view with this id in the activity or in any shown fragment's view or dialog window. */
    private fun find(activity: MainActivity, id: Int): View {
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
    fun trueAndFalseAnswersEarnAllThePoints() {
        ReturningUser.create(backend)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView).setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        find(activity, R.id.icon).performClick()   // home's dashboard tab
        AppHost.settle(activity)
        find(activity, R.id.notificationsCl).performClick()   // the dashboard's education tile
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.quizzesCard).performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.quizListFragment, AppHost.currentDestination(activity)!!.id)

        clickText(activity, "Interest quiz")
        activity.findViewById<View>(R.id.actionButton).performClick()
        AppHost.settle(activity)
        answer(activity, "True")   // compound interest is paid on earlier interest: right
        val position = topCard(activity).findViewById<TextView>(R.id.titleTv)
        assertTrue(position.text.toString(), position.isShown && position.text.endsWith("quiz position: 2 2"))
        answer(activity, "False")   // simple interest grows faster than compound: right

        assertEquals(AppHost.describeDestination(activity), R.id.quizCompletionFragment, AppHost.currentDestination(activity)!!.id)
        val texts = AppHost.visibleTexts(activity)
        assertTrue(texts.toString(), texts.any { it.endsWith("correct answers: 2 2") })
        assertTrue(texts.toString(), texts.any { it.endsWith("earned witts plural: 20") })
    }
}
