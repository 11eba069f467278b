package education.quiz.questions

import app.education.Question
import tech.prirelix.global.feature.education.quiz.questions.QuizQuestionsFragment

class QuizQuestionsSubmitListObserver(private val quizQuestionsFragment: QuizQuestionsFragment) : (List<Question>) -> Unit {
    /**
     * Hands the questions to the card adapter of the fragment.
     */
    override fun invoke(questions: List<Question>) { quizQuestionsFragment.cardAdapter.submitList(questions) }
}
