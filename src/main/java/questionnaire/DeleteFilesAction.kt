/*
 * Deletes one image of a questionnaire item through the view model's deleteDocumentImages use case
 * and shows progress while it runs. On success, deleteResult gets the item id with the image ids
 * the use case returned; on failure, progress is hidden and onError gets the error value.
 */
package questionnaire

import androidx.lifecycle.viewModelScope
import app.domain.DeleteDocumentImagesUseCase
import app.result.Either
import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment
import kotlinx.coroutines.launch

internal class DeleteFilesAction(private val owner: SNSQuestionnaireFragment) : (String, String) -> Unit {
    override fun invoke(itemId: String, imageId: String) {
        val viewModel = owner.viewModel()
        val imageIds = listOf(imageId)
        viewModel.showProgress.value = true
        // Deletes the images, then publishes the removed ids for the item or reports the error
        viewModel.viewModelScope.launch {
            // Runs in viewModelScope, so clearing the view model cancels the request.
            when (val result = viewModel.deleteDocumentImages.run(DeleteDocumentImagesUseCase.DeleteImagesParams(imageIds))) {
                is Either.Right -> {
                    viewModel.showProgress.value = false
                    viewModel.deleteResult.value = DeleteResult(itemId, result.value.imageIds)
                }
                is Either.Left -> {
                    viewModel.showProgress.value = false
                    viewModel.onError("Send file error", result.value)
                }
            }
        }
    }
}
