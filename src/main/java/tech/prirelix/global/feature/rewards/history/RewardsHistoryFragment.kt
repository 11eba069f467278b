/*
 * Shows the rewards history list inside a toolbar screen. onCreate builds a RewardsComponent from
 * the application component and assigns the screen tracker, view model factory and navigator
 * factory before calling super. onViewCreated binds the view model to the layout, attaches the
 * lazily built history adapter and routes the view model's items to HistoryListObserver, which
 * receives this fragment.
 */
package tech.prirelix.global.feature.rewards.history

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import java.util.Objects
import rewards.RewardsComponent
import rewardsbinding.RewardsHistoryBinding
import rewards.history.ui.HistoryListObserver
import rewards.history.ui.RewardsHistoryAdapter
import rewards.history.ui.RewardsHistoryViewModel
import tech.prirelix.global.R

class RewardsHistoryFragment :
    BaseBindingFragment<RewardsHistoryViewModel, RewardsHistoryBinding>(
        RewardsHistoryViewModel::class.java,
        R.layout.rewards_history_fragment
    ) {

    val analyticsScreen: Screen = Screen.WITTY_REWARDS_HISTORY_SCREEN

    /**
     * Created on first read in onViewCreated and reused if the view is recreated, so its view
     * model reference stays the same.
     */
    val adapter = lazy { RewardsHistoryAdapter(viewModel) }

    /**
     * The injected fields are set before super.onCreate, so they are in place when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.appComponent()
        Objects.requireNonNull(appComponent)
        val component = RewardsComponent(appComponent)
        screenTracker = Objects.requireNonNull(
            component.appComponent.screenTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.navigatorFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Ties binding observations to the view's lifecycle, so updates stop once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@RewardsHistoryFragment.viewModel

            // The toolbar's navigation button pops this destination off the back stack.
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            recyclerView.adapter = adapter.value
        }
        viewModel.apply {
            observeData(items, HistoryListObserver(this@RewardsHistoryFragment))
        }
    }

    override val screen: Screen get() = analyticsScreen
}
