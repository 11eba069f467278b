/*
 * Loads the questionnaire through the state holder and routes the Either result: Left becomes an
 * error message, while Right fills the questionnaire and submit-model live data and the saved
 * state handle. Exceptions are logged and posted as one-shot error events, and the finally block
 * clears the loading flag on every path.
 */
package questionnaire

import event.EventWrapper
import app.logging.Logger
import app.result.Either

class LoadQuestionnaireCoroutine(
    private val viewModel: QuestionnaireState,
) {

    suspend fun run() {
        suspend fun loadQuestionnaire() {
            try {
                when (val result = viewModel.loadQuestionnaire()) {
                    is Either.Left -> {
                        viewModel.errorMessageLiveData.value = result.value
                    }

                    else -> {
                        val (questionnaire, submitModel) = (result as Either.Right).value
                        viewModel.apply {
                            submitModelLiveData.value = submitModel
                            questionnaireLiveData.value = questionnaire
                            // Also store the loaded data in the saved state handle
                            questionnaireDelegate.handle[questionnaireDelegate.key] = questionnaire
                            // A null submit model is not written, so any value already under that
                            // key stays in the handle.
                            submitModel?.let { submitModelDelegate.handle[submitModelDelegate.key] = it }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.d(e)
                viewModel.errorEvent.postValue(EventWrapper(e))
            } finally {
                viewModel.loading.value = false
            }
        }

        loadQuestionnaire()
    }
}
