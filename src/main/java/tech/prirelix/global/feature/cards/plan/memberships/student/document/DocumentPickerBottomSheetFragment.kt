/*
 * Shows a bottom sheet from which the user picks a PDF or an image for the document upload step.
 * Both pickers hand a chosen Uri to onFileSelected. That method dismisses the sheet and stores the
 * Uri in the previous back stack entry's saved state, where TelraTraFragment listens for it. The
 * required title argument is posted to the view model's toastMessage for the layout to show. Three
 * view model events go to sheet actions. Like the year picker, the view model is scoped to the
 * current back stack entry's store.
 */
package tech.prirelix.global.feature.cards.plan.memberships.student.document

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModelFragment
import cards.DaggerCardsComponent
import app.databinding6.MediaPickerBaseBinding
import module.FragmentModule
import app.presentation.ImagePicker
import app.presentation.PdfPicker
import telratra.DocumentPickerEvents
import telratra.DocumentPickerFragmentArgs
import telratra.PickerSheetCloseAction
import telratra.PickerSheetOpenAction
import telratra.PickerSheetRefreshAction
import tech.prirelix.global.R
import java.util.Objects

class DocumentPickerBottomSheetFragment : BaseViewModelFragment<DocumentPickerEvents>(
    DocumentPickerEvents::class.java
) {

    /**
     * Built as property initializers, so the picker exists before onCreate. A picked file goes to
     * onFileSelected, and an error goes to navigator.showError.
     */
    internal val pdfPicker = PdfPicker(this@DocumentPickerBottomSheetFragment, ::onFileSelected) {
        navigator.showError(it)
    }

    /**
     * Both result callbacks point to onFileSelected, so either image result path gives the same
     * outcome.
     */
    internal val imagePicker = ImagePicker(
        this@DocumentPickerBottomSheetFragment,
        ::onFileSelected,
        ::onFileSelected
    ) { navigator.showError(it) }

    private val title: String by lazy {
        val bundle = requireArguments()
        // A missing key and an explicit null value are rejected with different messages, both as
        // IllegalArgumentException on first access.
        if (!bundle.apply { classLoader = DocumentPickerFragmentArgs::class.java.classLoader }.containsKey("title")) {
            throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("title")
            ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
    }

    /**
     * Throws if nothing sits below this sheet in the back stack. The key must match the one
     * TelraTraFragment observes.
     */
    private fun onFileSelected(uri: Uri) {
        // The sheet closes before the Uri is stored, so it does not stay on screen once a file is
        // chosen.
        dismiss()
        NavHostFragment.findNavController(this@DocumentPickerBottomSheetFragment)
        .previousBackStackEntry!!
        .savedStateHandle
        .set("DocumentPickerBottomSheetFragment.result.uri", uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val coreComponent = MainApplication.coreComponent()
        Objects.requireNonNull(coreComponent)
        val component = DaggerCardsComponent(FragmentModule(this), coreComponent, null)
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.coreComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )

        // Set before super.onCreate, so the rounded bottom-sheet theme applies when the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.BackgroundRoundedBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = MediaPickerBaseBinding.inflate(inflater, container, false).also {
        // A tap outside the sheet cancels it, and then no Uri is written.
        requireDialog().setCanceledOnTouchOutside(true)
        it.lifecycleOwner = viewLifecycleOwner
        it.setViewModel(viewModel)

        // Runs each time the view is created, so the title is posted again after recreation.
        viewModel.toastMessage.postValue(title)

        observeLiveData(viewModel.openCameraEvent, PickerSheetOpenAction(fragment = this@DocumentPickerBottomSheetFragment))
        observeLiveData(viewModel.openFileEvent, PickerSheetCloseAction(fragment = this@DocumentPickerBottomSheetFragment))
        observeLiveData(viewModel.submitEvent, PickerSheetRefreshAction(fragment = this@DocumentPickerBottomSheetFragment))
    }.root

    /**
     * Throws if the controller has no current entry. The store is that entry's, so the instance
     * lasts as long as the entry and not just this fragment.
     */
    override fun createViewModel(): DocumentPickerEvents =
        ViewModelProvider(
            NavHostFragment.findNavController(this).currentBackStackEntry!!.viewModelStore,
            viewModelFactory
        ).get(DocumentPickerEvents::class.java)
}
