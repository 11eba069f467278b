/*
 * Reacts to a Unit signal by having the fragment's swipe manager animate its correctView in; a
 * null swipeManager throws.
 */
package education.quiz.questions

import tech.prirelix.global.feature.education.quiz.questions.QuizQuestionsFragment

class ProgressTextBinder(private val quizQuestionsFragment: QuizQuestionsFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val correctView = quizQuestionsFragment.binding.correctView
        quizQuestionsFragment.swipeManager!!.animateIn(correctView)
    }
}
