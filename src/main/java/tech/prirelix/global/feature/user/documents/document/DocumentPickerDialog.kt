/*
 * Bottom-sheet styled dialog that lets the user pick a PDF or an image and hands the chosen Uri
 * back to the screen below it on the navigation back stack. Both pickers report success through
 * onFileSelected. That method stores the Uri in the previous entry's SavedStateHandle under
 * "DocumentPicker.result.uri" and then dismisses the dialog. Picker failures show an error toast
 * through the navigator. Once the view is created, the view model's close, retry and result events
 * are routed to listener objects.
 */
package tech.prirelix.global.feature.user.documents.document

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.databinding2.ImageGridBinding
import app.documents.picker.DocumentPickerCloseListener
import app.documents.picker.DocumentPickerOpenListener
import app.documents.picker.DocumentPickerResetListener
import app.documents.picker.DocumentPickerViewModel
import app.lifecycle.MainApplication
import app.logging.Logger
import app.presentation.ImagePicker
import app.presentation.PdfPicker
import app.ui.base.BaseViewModelFragment
import user.address.edit.ViewModelComponentFactory
import java.util.Objects
import tech.prirelix.global.R

class DocumentPickerDialog : BaseViewModelFragment<DocumentPickerViewModel>(DocumentPickerViewModel::class.java) {
    /**
     * The pickers are built as property initialisers, so they exist before onCreate runs. Each
     * error callback passes the publicId it receives straight to showErrorToast.
     */
    internal val documentPicker = PdfPicker(this,
        ::onFileSelected, { publicId ->
            navigator.showErrorToast(publicId)
        })
    /**
     * Both success callbacks point to onFileSelected, so either image path delivers its Uri
     * exactly as a PDF does.
     */
    internal val imagePicker = ImagePicker(this,
        ::onFileSelected,
        ::onFileSelected, { publicId ->
            navigator.showErrorToast(publicId)
        })

    private fun onFileSelected(uri: Uri) {
        // return result on previous back stack entry
        NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle?.set("DocumentPicker.result.uri", uri)
            ?: Logger.w("failed to set document result: previousBackStackEntry is null")
        // Dismissing after the write pops this dialog, and the screen below, which observes the
        // same key on its own entry, then receives the Uri. set returns Unit, so the warning above
        // logs only when the previous entry or its handle is missing.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the application graph
        val registryGraph = MainApplication.instance.registryGraph()
        val component = ViewModelComponentFactory.create(registryGraph, registryGraph, null)
        viewModelFactory = component.viewModelRegistry()
        val navigator = component.registryGraph.navigator()
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
        viewModelProviderFactory = navigator
        // setStyle must be applied before the dialog is built, and building happens after
        // onCreate, so it is called here ahead of super.onCreate.
        setStyle(STYLE_NORMAL, R.style.BackgroundRoundedBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ImageGridBinding.inflate(inflater, container, false)
        // Tapping outside the sheet cancels it without writing any result, leaving the caller's
        // saved state unchanged.
        requireDialog().setCanceledOnTouchOutside(true)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        observeLiveData(viewModel.closeEvent, action = DocumentPickerCloseListener(this))
        observeLiveData(viewModel.retryEvent, action = DocumentPickerOpenListener(this))
        observeLiveData(viewModel.resultEvent, action = DocumentPickerResetListener(this))

        return binding.root
    }
}
