/*
 * Search screen for cashback offers. onCreate builds the same screen component as the all-offers
 * list, and the results appear in a three-column grid fed by the view model's offers. When the
 * view is created, it also schedules ShowKeyboardCoroutine on the search input.
 */
package tech.prirelix.global.feature.cashback.affiliate.all.search

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import welriren.WelriRenAdapter
import app.binding2.CashbackAllOffersSearchFragmentBinding
import cashbackcomponent.DaggerCashbackScreenComponent
import app.cashback.search.CashbackSearchViewModel
import app.cashback.search.SetItemsReference
import app.fragment.ShowKeyboardCoroutine
import app.wrap.SavedStateHolder
import tech.prirelix.global.R

/**
 * Search for All Offers
 */
class CashbackAllOffersSearchFragment :
    BaseBindingFragment<CashbackSearchViewModel, CashbackAllOffersSearchFragmentBinding>(
        CashbackSearchViewModel::class.java,
        R.layout.cashback_all_offers_search_fragment
    ) {

    override val screen: Screen = Screen.CASHBACK_ALL_OFFERS_SEARCH

    /**
     * The fragment holds this adapter, so the same instance is reattached when the view is
     * recreated.
     */
    private val resultsAdapter by lazy { WelriRenAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component
        val cashbackScreenComponent =
            DaggerCashbackScreenComponent.builder()
                .withSavedStateHolder(SavedStateHolder(this))
                .withAppComponent(appComponent)
                .build()
        listenerRegistry = cashbackScreenComponent.getEventTracker()
        viewModelFactory = cashbackScreenComponent.getViewModelFactory()
        navigatorFactory = cashbackScreenComponent.getDetailsState()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.resultsRv.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.resultsRv.adapter = resultsAdapter

        // launchWhenResumed starts the block once for each onViewCreated call. The block runs only
        // while the fragment is resumed and is suspended when the lifecycle drops below that
        // state.
        lifecycleScope.launchWhenResumed(ShowKeyboardCoroutine(binding.searchInput, null))

        observeData(viewModel.offers, SetItemsReference(resultsAdapter))
    }

}
