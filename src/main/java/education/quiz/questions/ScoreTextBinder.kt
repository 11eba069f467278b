package education.quiz.questions

import app.binding5.CardStackBindingBase
import tech.prirelix.global.feature.education.quiz.questions.QuizQuestionsFragment

class ScoreTextBinder(private val quizQuestionsFragment: QuizQuestionsFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // The cast assumes the fragment's binding is a CardStackBindingBase. The non-null
        // assertion below throws before setup.
        val wrongView = (quizQuestionsFragment.binding as CardStackBindingBase).wrongView
        quizQuestionsFragment.swipeManager!!.animateIn(wrongView)
    }
}
