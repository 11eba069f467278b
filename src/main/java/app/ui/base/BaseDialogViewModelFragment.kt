/*
 * Dialog base that owns a view model from its own viewModelStore, built by the injected factory,
 * and hands it the activity's theme as the dialog is created.
 */
package app.ui.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

open class BaseDialogViewModelFragment<VM : BaseViewModel>(val viewModelClass: Class<VM>) : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access. viewModelFactory must already be injected by then, or the lateinit
     * read throws.
     */
    val viewModel: VM by lazy {
        ViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get(viewModelClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the first access, so the view model is created here, before super.onCreate.
        // requireActivity works because the dialog is attached by now.
        viewModel.themeLiveData.value = requireActivity().theme
        super.onCreate(savedInstanceState)
    }
}
