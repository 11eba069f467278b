/*
 * Screen that lets the user upload a document. It binds ProofViewModel to a toolbar layout and
 * forwards the view model's navigation and back events to handler objects. It also waits for a
 * document Uri to appear in its own back stack entry's saved state. DocumentPickerDialog writes
 * that Uri under the key "DocumentPicker.result.uri", and each arrival is passed to UploadLambda.
 * Window insets are split: the root takes the side and top system bar padding, while the content
 * layout takes the bottom one.
 */
package tech.prirelix.global.feature.user.documents

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen
import app.databinding2.ToolbarScreenBinding
import app.fragment.setLightStatusBar
import app.lifecycle.MainApplication
import app.logging.Logger
import app.ui.base.BaseBindingFragment
import app.ui.util.applyWindowInsets
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import app.ui.util.systemBarsTop
import app.view.util.setPaddingBottom
import app.proof.FragmentBackLambda
import app.proof.NavControllerLambda
import app.proof.ProofViewModel
import app.proof.UploadLambda
import user.address.edit.ViewModelComponentFactory
import java.util.Objects
import androidx.core.view.WindowInsetsCompat
import tech.prirelix.global.R

class ProofFragment : BaseBindingFragment<ProofViewModel, ToolbarScreenBinding>(
    ProofViewModel::class.java,
    R.layout.onb_proof_fragment
) {
    override val screen = Screen.ONBOARDING_STATUS_APPROVED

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
        // All three injected fields are assigned before super.onCreate, so the base class sees
        // them in place.
        navigatorFactory = navigator
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setToolbarModel(viewModel)

        // Actions
        observeData(viewModel.navigationEvent, action = NavControllerLambda(this))
        observeData(viewModel.fragmentBackEvent, action = FragmentBackLambda(this))

        // observe returns Unit, so the Logger.w branch runs only when there is no current back
        // stack entry or saved state handle. LiveData hands its latest stored Uri to each newly
        // attached observer, so a recreated view is given the last picked document again.
        val uploadHandler = UploadLambda(this)
        // Receive the document chosen in the document picker
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle?.getLiveData<Uri>("DocumentPicker.result.uri")
            ?.observe(viewLifecycleOwner, Observer { uri -> uploadHandler.invoke(uri) })
            ?: Logger.w("failed to observe document result: currentBackStackEntry is null")

        binding.toolbar.setNavigationOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
    }

    override fun applyInsets(contentView: View) {
        contentView.applyWindowInsets { view, windowInsets ->

            view.updatePadding(
                left = windowInsets.systemBarsLeft,
                top = windowInsets.systemBarsTop,
                right = windowInsets.systemBarsRight,
                bottom = 0
            )

            // The bottom inset goes to contentLayout instead of the root. For example, a 48px
            // navigation bar leaves the root's bottom padding at 0 and gives contentLayout 48px of
            // bottom padding.
            binding.contentLayout.setPaddingBottom(windowInsets.systemBarsBottom)

            // Returning CONSUMED reports every inset as used by this listener, so the padding
            // applied above is not meant to be repeated further down the hierarchy.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun updateSystemBars() {
        requireActivity().window.setLightStatusBar()
    }
}
