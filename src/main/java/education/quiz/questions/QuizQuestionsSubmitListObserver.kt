package education.quiz.questions

import app.education.Question
import tech.prirelix.global.feature.education.quiz.questions.QuizQuestionsFragment

class QuizQuestionsSubmitListObserver(private val quizQuestionsFragment: QuizQuestionsFragment) : (List<Question>) -> Unit {
    /**
     * The cast fails if cardAdapter holds any other adapter type.
     */
    override fun invoke(questions: List<Question>) { (quizQuestionsFragment.cardAdapter.value as QuizQuestionAdapter).submitList(questions) }
}
