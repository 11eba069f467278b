/*
 * Reacts to a Unit signal by having the fragment's swipe manager animate its wrongView in, reading
 * the binding first.
 */
package education.quiz.questions

import tech.prirelix.global.feature.education.quiz.questions.QuizQuestionsFragment

class ScoreTextBinder(private val quizQuestionsFragment: QuizQuestionsFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // The non-null assertion below throws before setup.
        val wrongView = quizQuestionsFragment.binding.wrongView
        quizQuestionsFragment.swipeManager!!.animateIn(wrongView)
    }
}
