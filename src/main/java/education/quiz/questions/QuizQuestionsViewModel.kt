/*
 * Runs one quiz: a new quiz id starts it through the repository, the loaded test fills the
 * question list, and each answer is recorded and reported by a one-shot event. Answering the last
 * question finishes the quiz and emits its test id.
 */
package education.quiz.questions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.ItemRepository
import app.education.Question
import app.education.QuizTest
import app.livedata.SingleLiveEvent
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel

class QuizQuestionsViewModel(
    private val repository: ItemRepository,
    private val dispatcher: ErrorListener
) : BaseViewModel() {

    /**
     * Setting it starts a quiz through the init observer.
     */
    val quizIdLiveData = MutableLiveData<String>()

    val questionsLiveData = MutableLiveData<List<Question>>()

    val correctAnswerEvent = SingleLiveEvent<Unit>()

    val wrongAnswerEvent = SingleLiveEvent<Unit>()

    val completionEvent3 = SingleLiveEvent<String>()

    val quizLiveData = MutableLiveData<QuizTest>()

    init {
        quizIdLiveData.observeChanges { startQuiz(it) }
        quizLiveData.observeChanges { questionsLiveData.value = it.questions }
    }

    fun sendAnswer(answerId : String, correct : Boolean) = viewModelScope.execute(dispatcher) {
        // Asserts that a quiz has loaded; answers are sent for its test.
        val testId = quizLiveData.value!!.testId
        // A true result from setFlag fires correctAnswerEvent and false fires wrongAnswerEvent;
        // the test id comes from the loaded quiz.
        val incorrect = repository.setFlag(testId, answerId, correct)
        if (incorrect) {
            correctAnswerEvent.value = Unit
        } else {
            wrongAnswerEvent.value = Unit
        }

        // Only the last question's id is compared, so a null or empty list never finishes.
        if (questionsLiveData.value?.lastOrNull()?.id == answerId) finishQuiz()
    }

    private fun startQuiz(quizId: String) = viewModelScope.execute(dispatcher) {
        val test = repository.startQuiz(quizId)
        quizLiveData.value = test
    }

    private fun finishQuiz() = viewModelScope.execute(dispatcher) {
        // Needs both a loaded quiz and a set quiz id; the repository calls run before
        // completionEvent3 carries the test id.
        val quiz = quizLiveData.value!!
        repository.getTaxDetails(quiz.testId)
        repository.removeItem(quizIdLiveData.value!!)
        completionEvent3.value = quiz.testId
    }
}
