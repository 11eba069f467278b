/*
 * Holds the screen state as LiveData and builds the Listening state from string resources,
 * preferring texts specific to the document type saved under ARGS_IDDOCTYPE.
 */
package sns.mrtd.read

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import core.SnsStringProvider
import app.domain.ReadMrtdUseCase
import app.ui2.SdkEventViewModel
import app.ui2.SavedStateProperty

internal class MrtdReadViewModel(
    handle: SavedStateHandle,
    val resourceProvider: SnsStringProvider,
    val mrtdReader: ReadMrtdUseCase,
) : SdkEventViewModel() {
    val uiState: MutableLiveData<ReadUiState> = MutableLiveData()

    private val idDocType by SavedStateProperty<String?>(
        handle,
        "ARGS_IDDOCTYPE",
    )

    /**
     * Example: with idDocType PASSPORT the title pattern gives sns_mrtdscan_title::PASSPORT; if
     * that key finds nothing, the generic sns_mrtdscan_title is used, and a null type formats as
     * the word null.
     */
    internal fun resolveText(
        pattern: String,
        fallbackKey: String,
    ): CharSequence? {
        val text = resourceProvider.find(String.format(pattern, idDocType))
        return text ?: resourceProvider.find(fallbackKey)
    }

    /** The primary button after a failed read: listen for the chip again. */
    fun onActionClicked() {
        onFinished()
    }

    /**
     * postValue can be called from any thread; the primary button keeps its null default, leaving
     * only the skip action.
     */
    override fun onFinished() {
        uiState.postValue(
            ReadUiState.Listening(
                resolveText("sns_mrtdscan_title::%s", "sns_mrtdscan_title"),
                resolveText("sns_mrtdscan_subtitle::%s", "sns_mrtdscan_subtitle"),
                resolveText("sns_mrtdscan_hint_prepare::%s", "sns_mrtdscan_hint_prepare"),
                secondaryButton = resourceProvider.find("sns_mrtdscan_action_skip"),
            ),
        )
    }
}
