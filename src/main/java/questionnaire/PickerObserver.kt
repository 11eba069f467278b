package questionnaire

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment
import java.io.File

/**
 * The file pickers of the questionnaire's attachment fields: one file for a document field, several
 * for a multi-file field. The picked files are copied to the cache and uploaded for the item whose
 * id is in pickedValue.
 */
class PickerObserver(private val fragment: SNSQuestionnaireFragment) : DefaultLifecycleObserver {

    /** The id of the item the picker was opened for. */
    var pickedValue: String? = null

    /** The kind of files the pickers offer. */
    val input: String = "image/*"

    var pickerLauncher: ActivityResultLauncher<String>? = null
    var secondaryPickerLauncher: ActivityResultLauncher<String>? = null

    override fun onCreate(owner: LifecycleOwner) {
        val registry = fragment.requireActivity().activityResultRegistry
        pickerLauncher = registry.register("sns_questionnaire_file", owner, ActivityResultContracts.GetContent()) { uri ->
            uri?.let { onPicked(listOf(it)) }
        }
        secondaryPickerLauncher = registry.register("sns_questionnaire_files", owner, ActivityResultContracts.GetMultipleContents()) { uris ->
            onPicked(uris)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        pickerLauncher?.unregister()
        secondaryPickerLauncher?.unregister()
        pickerLauncher = null
        secondaryPickerLauncher = null
    }

    private fun onPicked(uris: List<Uri>) {
        val itemId = pickedValue ?: return
        if (uris.isEmpty()) return
        val context = fragment.requireContext()
        val files = uris.mapIndexedNotNull { index, uri ->
            context.contentResolver.openInputStream(uri)?.use { input ->
                File(context.cacheDir, "questionnaire_${System.currentTimeMillis()}_$index").also { file ->
                    file.outputStream().use { input.copyTo(it) }
                }
            }
        }
        fragment.viewModel().uploadFiles(itemId, files)
    }
}
