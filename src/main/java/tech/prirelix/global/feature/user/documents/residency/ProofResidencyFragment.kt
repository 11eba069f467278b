/*
 * Residency proof step of onboarding. It binds ProofResidencyViewModel into contentBinding, sends
 * its navigation events to ProofResidencyNavigator and uploads any document chosen in
 * DocumentPickerDialog. The chosen Uri arrives through this fragment's current back stack entry
 * under "DocumentPicker.result.uri". The dialog writes it into its previous entry before
 * dismissing, and each value is passed to ProofResidencyUploadHandler.
 */
package tech.prirelix.global.feature.user.documents.residency

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen
import app.databinding2.RadioSelectionBinding
import app.lifecycle.MainApplication
import app.logging.Logger
import app.residency.ProofResidencyNavigator
import app.residency.ProofResidencyUploadHandler
import app.residency.ProofResidencyViewModel
import app.ui.base.BaseOnboardingFragment
import user.address.edit.ViewModelComponentFactory
import java.util.Objects
import tech.prirelix.global.R

class ProofResidencyFragment : BaseOnboardingFragment<ProofResidencyViewModel, RadioSelectionBinding>(
    ProofResidencyViewModel::class.java,
    R.layout.onb_proof_residency_fragment
) {
    override val screen = Screen.CITIZEN_SOURCE_FUNDS_SCREEN

    /**
     * Title string resource handed to the base onboarding class.
     */
    override fun getTitleRes() = R.string.onboarding_toolbar_residenceProof

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the application graph
        val registryGraph = MainApplication.instance.registryGraph()
        val component = ViewModelComponentFactory.create(registryGraph, registryGraph, null)
        val eventTracker = component.registryGraph.eventTracker()
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        listenerRegistry = eventTracker
        viewModelFactory = component.viewModelRegistry()
        val navigator = component.registryGraph.navigator()
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = navigator
        // The injected fields are set before super.onCreate so the base class finds them when its
        // own onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentBinding.setViewModel(viewModel)
        contentBinding.lifecycleOwner = viewLifecycleOwner

        // Navigation events
        observeData(viewModel.navigationEvents, action = ProofResidencyNavigator(this))

        // Event - Document Result
        val uploadHandler = ProofResidencyUploadHandler(this)
        // getLiveData creates an empty entry for the key if none exists, so observation can start
        // before any document has been picked. observe returns Unit, so the warning logs only when
        // there is no current entry or saved state handle.
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle?.getLiveData<Uri>("DocumentPicker.result.uri")
            ?.observe(viewLifecycleOwner, Observer { uri -> uploadHandler.invoke(uri) })
            ?: Logger.w("failed to observe document result: currentBackStackEntry is null")
    }
}
