/*
 * Hosts the waiting screen backed by CalvoBexApplicationViewModel and turns its events into
 * navigation. Dependencies are built in onCreate, and the binding gets the view model and the view
 * lifecycle owner once the view exists. Status events go through a StageNavigator, and review
 * events navigate to toUnderage.
 */
package calvoBex

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen
import app.fragment.navigateSafely
import app.hero.menu.ComponentBuilder
import app.lifecycle.MainApplication
import app.navigation.StageNavigator
import app.ui.binding.LoadingBinding
import app.wrap.SavedStateHolder
import feature.main.dashboard.NotificationPermissionFragment
import tech.prirelix.global.R

internal class LandingPageWaitFragment :
    NotificationPermissionFragment<CalvoBexApplicationViewModel, LoadingBinding>(
        CalvoBexApplicationViewModel::class.java,
        R.layout.landing_page_wait_fragment
    ) {
    override val screen: Screen get() = Screen.LANDING_PAGE_WAIT
    /**
     * Lazy because the NavController can only be looked up once the fragment is attached to its
     * navigation host.
     */
    private val navHelper: StageNavigator by lazy {
        StageNavigator(NavHostFragment.findNavController(this), true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate so injected members are set before the base fragment
        // does its own creation work.
        ComponentBuilder(
            SavedStateHolder(this),
            MainApplication.component,
            null
        )
            .build(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            viewModel = this@LandingPageWaitFragment.viewModel
            // Binding to viewLifecycleOwner stops layout observers when the view is destroyed,
            // even if the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
        }
        viewModel.apply {
            observeData(statusEvents) { status -> navHelper.navigateToStage(status) }
            observeData(reviewEvents) {
                navigateSafely(ActionOnlyNavDirections(R.id.toUnderage))
            }
        }
    }
}
