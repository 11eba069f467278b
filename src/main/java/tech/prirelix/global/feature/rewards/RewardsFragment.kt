/*
 * Shows the rewards screen: a list headed by a rewards header row, with each view model event
 * stream routed to a handler that reacts on this fragment. onCreate builds a RewardsComponent from
 * the application component and fills the tracker, view model factory, navigator factory and
 * amount formatter before calling super. onViewCreated then binds the view model, wraps the lazily
 * built list adapter with the header and registers the four observers.
 */
package tech.prirelix.global.feature.rewards

import app.recyclerview.adapters.HeaderFooterAdapter
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import format.AmountFormatter
import java.util.Objects
import feature.rewards.ui.NavigateToRedeemStatusDialog
import feature.rewards.ui.NavigateToRewardsHistory
import rewards.RewardsComponent
import feature.rewards.ui.RewardsHeaderViewHolder
import feature.rewards.ui.RewardsListAdapter
import feature.rewards.ui.RewardsListObserver
import feature.rewards.ui.RewardsViewModel
import feature.rewards.ui.ShowTaskDetailsDialog
import rewardsbinding.RewardsListBinding
import tech.prirelix.global.R

class RewardsFragment : BaseBindingFragment<RewardsViewModel, RewardsListBinding>(
    RewardsViewModel::class.java,
    R.layout.rewards_list_fragment
) {

    /**
     * Assigned in onCreate and read with !! when the adapter is first built, so the adapter must
     * not be touched before onCreate runs.
     */
    var rewardsData: AmountFormatter? = null

    val analyticsScreen: Screen = Screen.WITTY_REWARDS_SCREEN

    /**
     * Built on first read in onViewCreated and kept for the fragment's lifetime, so a recreated
     * view wraps this same adapter in a new header adapter.
     */
    val adapter = lazy { RewardsListAdapter(viewModel, rewardsData!!) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every injected field, including rewardsData, is assigned before super.onCreate, so each
        // one is already set when the base class's onCreate runs.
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
        rewardsData = AmountFormatter()
        super.onCreate(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Using the view's lifecycle rather than the fragment's stops binding observations
            // when the view is destroyed, even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@RewardsFragment.viewModel

            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            // The rewards header sits in front of the list items
            val headerFooterAdapter = HeaderFooterAdapter(adapter.value)
            // Index 0 places the header before the first list item.
            headerFooterAdapter.setHeader(0, RewardsHeaderViewHolder(this@RewardsFragment.viewModel))
            recyclerView.adapter = headerFooterAdapter
        }
        // Each observeData call pairs one view model stream with a handler that receives this
        // fragment.
        viewModel.apply {
            observeData(rewardItems, RewardsListObserver(this@RewardsFragment))
            observeData(historyEvent, NavigateToRedeemStatusDialog(this@RewardsFragment))
            observeData(redeemEvent, NavigateToRewardsHistory(this@RewardsFragment))
            observeData(taskDetailsEvent, ShowTaskDetailsDialog(this@RewardsFragment))
        }
    }

    /**
     * Reports the fixed analytics screen value to the base class.
     */
    override val screen: Screen get() = analyticsScreen
}
