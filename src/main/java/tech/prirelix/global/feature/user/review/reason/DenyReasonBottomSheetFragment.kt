/*
 * Shows a bottom-sheet dialog whose view model is shared with the destination beneath it in the
 * navigation back stack. onCreate fills both factories from the app's core component and sets the
 * rounded bottom-sheet theme, all ahead of super.onCreate. onCreateView inflates the
 * checkbox-button binding and gives it the view model. onViewCreated then subscribes to the
 * navigate and close events. createViewModel looks the instance up in the previous entry's store,
 * so it outlives this dialog.
 */
package tech.prirelix.global.feature.user.review.reason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModelFragment
import app.databinding2.CheckBoxButtonsBinding as BottomSheetScreenCheckboxButtonsBinding
import app.denyreason.CancelDialogLambda
import app.denyreason.DenyReasonBottomSheetViewModel
import app.denyreason.NavigateUpLambda
import user.address.edit.ViewModelComponentFactory
import java.util.Objects
import tech.prirelix.global.R

internal class DenyReasonBottomSheetFragment : BaseViewModelFragment<DenyReasonBottomSheetViewModel>(
    DenyReasonBottomSheetViewModel::class.java
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val coreComponent = MainApplication.coreComponent()
        val registry = ViewModelComponentFactory.create(coreComponent, coreComponent, null)
        viewModelFactory = registry.viewModel
        // requireNonNull throws a NullPointerException with this message if the component returns
        // null, so a missing factory fails here in onCreate and not at first use.
        viewModelProviderFactory = Objects.requireNonNull(
            registry.component.componentFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        // The theme is set before super.onCreate and so before any dialog is built from it.
        setStyle(STYLE_NORMAL, R.style.BackgroundRoundedBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = BottomSheetScreenCheckboxButtonsBinding
            .inflate(
                inflater,
                container,
                false
            )
        // Binding to the view's lifecycle, not the fragment's, stops bound observers when the view
        // is destroyed, even while the fragment itself stays alive.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.viewModel = viewModel
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData(viewModel.navigateEvent, NavigateUpLambda(this))
        observeData(viewModel.closeEvent, CancelDialogLambda(this))
    }

    // The view model lives in the store of the back stack entry below this dialog.
    override fun createViewModel(): DenyReasonBottomSheetViewModel {
        // The `!!` throws if no entry lies below this one, so the dialog must not be the first
        // destination in the graph.
        val parentEntry = NavHostFragment.findNavController(this).previousBackStackEntry!!
        return ViewModelProvider(parentEntry.viewModelStore, viewModelFactory)
            .get(DenyReasonBottomSheetViewModel::class.java)
    }
}
