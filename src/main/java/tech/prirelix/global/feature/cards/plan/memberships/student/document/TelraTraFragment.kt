/*
 * Shows the document submission screen for the student card order. onCreate fills the analytics
 * tracker, view model factory and error handler from a new cards component, then calls the base
 * class's onCreate. onViewCreated binds the view model and routes submit, camera, file and error
 * events to their actions. A file chosen in the picker sheet comes back as a Uri in this entry's
 * saved state handle and goes to PickedUriHandler.
 */
package tech.prirelix.global.feature.cards.plan.memberships.student.document

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import cards.DaggerCardsComponent
import app.databinding6.SubmitOptionsBindingBase
import module.FragmentModule
import app.analytics.screen.Screen
import telratra.BackCardLabelAction
import telratra.FrontCardLabelAction
import telratra.PickedUriHandler
import telratra.PlanSelectionNavigationAction
import telratra.TelraTraViewModel
import telratra.UploadErrorDialogAction
import tech.prirelix.global.R
import java.util.Objects

class TelraTraFragment : BaseBindingFragment<TelraTraViewModel, SubmitOptionsBindingBase>(
    TelraTraViewModel::class.java,
    R.layout.card_submit_documents_fragment
) {

    override val screen: Screen
        get() = Screen.CARD_ORDER_SUBMIT_DOCS

    /**
     * The injected fields are assigned before super.onCreate, so they are set when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val coreComponent = MainApplication.coreComponent()
        Objects.requireNonNull(coreComponent)
        val component = DaggerCardsComponent(FragmentModule(this), coreComponent, null)
        analyticsTracker = Objects.requireNonNull(
            component.coreComponent.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        errorHandler = Objects.requireNonNull(
            component.coreComponent.errorHandler(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.let {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
            it.toolbar.setNavigationOnClickListener { navigateUp() }
        }

        observeData(viewModel.submitEvent, PlanSelectionNavigationAction(fragment = this))
        observeData(viewModel.openCameraEvent, FrontCardLabelAction(fragment = this))
        observeData(viewModel.openFileEvent, BackCardLabelAction(fragment = this))
        // Error messages from the view model go to UploadErrorDialogAction rather than to the
        // injected error handler.
        observeData(viewModel.errorMessage, UploadErrorDialogAction(fragment = this))

        // File picked in DocumentPickerBottomSheetFragment
        val pickedUriHandler = PickedUriHandler(fragment = this)
        // This fragment's entry is the one the picker sheet reaches as previousBackStackEntry, and
        // the key must match the sheet's exactly. A newly attached observer also gets the last
        // stored Uri, for example after the view is recreated.
        NavHostFragment.findNavController(this).currentBackStackEntry!!.savedStateHandle
            .getLiveData<Uri>("DocumentPickerBottomSheetFragment.result.uri")
            .observe(viewLifecycleOwner, Observer(pickedUriHandler))

    }

}
