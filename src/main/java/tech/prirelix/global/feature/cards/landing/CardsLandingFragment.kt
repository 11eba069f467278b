package tech.prirelix.global.feature.cards.landing

import adapters.CardsLandingAdapter
import app.analytics.screen.Screen2 as AnalyticsScreen
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import base.BaseMvvmFragment
import bindings.CardsLandingFragmentBinding
import cards.DaggerCardsComponent
import h20.CardsLandingViewModel
import cardsstate.CardsLandingScreenState
import extensions.bottomPadding
import extensions.leftPadding
import extensions.rightPadding
import extensions.setInsetsListener
import extensions.topPadding
import injection.ComponentHolder
import java.util.Objects
import modules.FragmentModule
import tabs.TabLayoutBinder
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class CardsLandingFragment :
    BaseMvvmFragment<CardsLandingViewModel, CardsLandingFragmentBinding>(
        CardsLandingViewModel::class.java,
        R.layout.card_cards_landing_fragment
    ) {

    override val screen: AnalyticsScreen = AnalyticsScreen.CARD_LANDING

    /**
     * This is lazy so viewModel is not read at construction, only after onCreate has set up the
     * factory.
     */
    private val screenState by lazy {
        CardsLandingScreenState(viewModel)
    }

    val adapter by lazy {
        CardsLandingAdapter(screenState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = ComponentHolder.instance.appComponent()
        Objects.requireNonNull(appComponent)
        // The screen tracker, factory and navigator are set before super.onCreate so the base
        // class sees them.
        val component = DaggerCardsComponent(FragmentModule(this), appComponent, null)
        screenTracker = Objects.requireNonNull(
            component.appComponent.screenTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        factory = component.viewModelFactory()
        navigator = Objects.requireNonNull(
            component.appComponent.navigator(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CardsLandingFragment.viewModel
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

            TabLayoutBinder.bind(tabLayout, cardsPager)

            cardsPager.adapter = adapter
        }

        // Each emitted list replaces the pages shown by the pager through the adapter.
        observeData(viewModel.bindingLiveData, adapter::submitList)

        observeData(viewModel.openOrderPlan) {
            navigate(
                CardsLandingFragmentDirections.actionCardsLandingFragmentToOrderPlanFragment(
                    it
                )
            )
        }

        observeData(viewModel.openOrderDesign, ::openOrderDirection)
        observeData(viewModel.openHomePage, ::navigateToHomePage)

    }

    override fun applyInsets(view: View) {
        // Both the app bar and the tab panel get all four inset paddings, including top and
        // bottom.
        view.setInsetsListener { _, insets ->
            binding.appBarLayout.setPadding(
                insets.leftPadding,
                insets.topPadding,
                insets.rightPadding,
                insets.bottomPadding
            )

            binding.tabPanel.setPadding(
                insets.leftPadding,
                insets.topPadding,
                insets.rightPadding,
                insets.bottomPadding
            )

            // Returning CONSUMED stops the insets from being passed on to child views.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun openOrderDirection(cardPlanType: MembershipPlanType) {
        navigate(
            CardsLandingFragmentDirections.actionCardsLandingFragmentToCardOrderFlowActivitiesGraph(
                cardPlanType
            )
        )
    }

    /**
     * The Unit parameter is unused; it only lets this method be passed as an observer callback.
     */
    private fun navigateToHomePage(unit: Unit) = navigate(
        CardsLandingFragmentDirections.actionCardsLandingFragmentToHomeFragment()
    )

}
