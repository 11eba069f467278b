/*
 * Landing screen. In onCreate it builds its dependencies from the application component before the
 * base fragment's onCreate runs. Once the view exists, it binds the view model and routes the view
 * model's four event streams to small handler classes: content refresh, order navigation, stage
 * navigation and id navigation. When it is nested in LandingMainFragment, it seeds the view model
 * with the parent's page setup, which drives the view model's text fields.
 */
package app.landing2

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.screen.Screen
import app.hero.menu.ComponentBuilder
import app.lifecycle.MainApplication
import app.presentation.viewmodel.NavigationViewModel
import app.navigation.StageNavigator
import app.ui.binding.ScreenBinding as LandingPageBinding
import app.wrap.SavedStateHolder
import androidx.lifecycle.ViewModelProvider
import feature.main.dashboard.ObservingVmFragment
import tech.prirelix.global.R
import tech.prirelix.global.feature.main.landing.main.LandingMainFragment

internal class LandingFragment : ObservingVmFragment<LandingPageViewModel, LandingPageBinding>(
	LandingPageViewModel::class.java,
	R.layout.landing_page_generic
) {
	override val screen = Screen.LANDING_PAGE

	/**
	 * Lazy, so findNavController runs only on first use, when the fragment is already attached to
	 * its NavHost.
	 */
	val navController by lazy {
		StageNavigator(
			navController = findNavController(),
			hasBaseGraph = true
		)
	}

	/**
	 * The tracker, view model factory and navigator factory are assigned before super.onCreate so
	 * they are in place when the base class's onCreate runs.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		val component = MainApplication.component
		val holder = SavedStateHolder(this)
		val builder = ComponentBuilder(holder, component)
		this.eventTracker = builder.coreComponent.provideClock()
		this.viewModelFactory = builder.viewModelFactory()
		this.navigatorFactory = builder.coreComponent.detailsState
		val navigationViewModel = ViewModelProvider(
			requireActivity()
		)[NavigationViewModel::class.java]

		super.onCreate(savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.apply {
			// Bound to the view lifecycle so LiveData in the layout stops updating once the view
			// is destroyed.
			lifecycleOwner = viewLifecycleOwner
			setState(viewModel)
		}

		// Each stream goes to its own handler: contentReadyEvents flushes bindings, retryEvents
		// opens card ordering, navigationEvents moves to a stage and navigationIdEvents navigates
		// by raw id.
		viewModel.apply {
			observeData(contentReadyEvents, LandingRefreshAction(this@LandingFragment))
			observeData(retryEvents, LandingOrderNavigator(this@LandingFragment))
			observeData(navigationEvents, LandingActionHandler(this@LandingFragment))
			observeData(navigationIdEvents, LandingNavigateAction(this@LandingFragment))
		}

		// Pushing the parent's pageSetup into setupData fires the view model's combine2 block at
		// once. A null pageSetup leaves setupData for the data loader to fill.
		if(parentFragment is LandingMainFragment) {
			val landingMainFragment = parentFragment as LandingMainFragment
			val setup = landingMainFragment.pageSetup
			if(setup != null) {
				viewModel.setupData.value = setup
			}
		}
	}

}
