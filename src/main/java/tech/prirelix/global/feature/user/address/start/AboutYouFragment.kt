/*
 * Screen that shows the user's view model data through AppBarBinding and moves them on to the
 * address step. onCreate takes the event tracker, view model registry and navigator from the
 * application graph before the base class initialises. onViewCreated then binds the view model and
 * routes its continue and splash LiveData to action objects. It also wires the continue button and
 * the toolbar back arrow to navigation.
 */
package tech.prirelix.global.feature.user.address.start

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.aboutyou.AboutYouContinueAction
import app.aboutyou.AboutYouSplashNavigation
import app.aboutyou.AboutYouViewModel
import app.analytics.screen.Screen
import app.databinding2.AppBarBinding
import app.fragment.navigateSafely
import app.fragment.setLightStatusBar
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import views.onClick
import user.address.edit.ViewModelComponentFactory
import java.util.Objects
import tech.prirelix.global.R

class AboutYouFragment : BaseBindingFragment<AboutYouViewModel, AppBarBinding>(
    AboutYouViewModel::class.java,
    R.layout.onb_about_you_fragment
) {
    override val screen = Screen.USER_INFO_ABOUT_YOU

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the application graph
        val registryGraph = MainApplication.instance.registryGraph()
        val component = ViewModelComponentFactory.create(registryGraph, registryGraph, null)
        val eventTracker = component.registryGraph.eventTracker()
        // requireNonNull throws a NullPointerException with this message if the graph returns
        // null, so a missing binding fails while the fragment is being created.
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        listenerRegistry = eventTracker
        viewModelFactory = component.viewModelRegistry()
        val navigator = component.registryGraph.navigator()
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = navigator
        // super.onCreate runs last, so the injected fields are already set when the base class's
        // onCreate executes.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        // Giving data binding the view's lifecycle lets its expressions observe LiveData and stop
        // when the view is destroyed, even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        // Actions
        observeData(viewModel.continueAction, action = AboutYouContinueAction(this))
        observeData(viewModel.splashNavigation, action = AboutYouSplashNavigation(this))

        binding.continueButton.onClick {
            // ActionOnlyNavDirections carries only the action id, so the address screen receives
            // no arguments.
            navigateSafely(ActionOnlyNavDirections(R.id.to_addressFragment))
        }

        // navigateUp pops this destination and returns to whatever screen lies below it on the
        // back stack.
        binding.toolbar.setNavigationOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
    }

    override fun updateSystemBars() {
        requireActivity().window.setLightStatusBar()

    }


}
