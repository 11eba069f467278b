/*
 * Shows all cashback offers in a three-column grid, with a horizontal strip of category tabs.
 * onCreate builds a screen component bound to this fragment's saved state. It hands the
 * component's event tracker, view model factory and navigator factory to the base class before
 * calling super.onCreate. onViewCreated then wires up the binding, both lists and the observers.
 * The offers and categories from the view model flow into the two adapters, and tab clicks go back
 * to viewModel.onCategoryClicked.
 */
package tech.prirelix.global.feature.cashback.affiliate.all

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import welriren.WelriRenAdapter
import app.binding2.OffersBinding
import cashbackcomponent.DaggerCashbackScreenComponent
import app.cashback.offers.CashbackAllOffersViewModel
import app.cashback.offers.NavigateToSearchCallback
import app.cashback.offers.SetAllOffersItemsReference
import app.cashback.offers.SetCategoryItemsReference
import cybelor.DispatchingClickListener
import app.wrap.SavedStateHolder
import tech.prirelix.global.R
import cashback.CategoryTabAdapter

class CashbackAllOffersFragment :
    BaseBindingFragment<CashbackAllOffersViewModel, OffersBinding>(
        CashbackAllOffersViewModel::class.java,
        R.layout.cashback_all_offers_fragment
    ) {

    override val screen: Screen = Screen.CASHBACK_ALL_OFFERS

    private val gridAdapter by lazy { WelriRenAdapter() }
    /**
     * Because it is lazy, the adapter and its bound reference to viewModel are created on first
     * use in onViewCreated, after super.onCreate has run. The adapters belong to the fragment, so
     * a recreated view reuses the same instances.
     */
    private val horizontalAdapter by lazy {
        CategoryTabAdapter(
            viewModel::onCategoryClicked,
        )
    }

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
        // Binding updates follow the view lifecycle rather than the fragment's, so they stop once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener(DispatchingClickListener(this, 12))

        binding.offersRv.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = gridAdapter
        }
        binding.categoriesRv.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = horizontalAdapter
        }

        // The selected category is observed apart from the lists and passed to
        // NavigateToSearchCallback together with this fragment.
        observeData(viewModel.selectedCategory, NavigateToSearchCallback(this))

        observeData(viewModel.offers, SetAllOffersItemsReference(gridAdapter))
        observeData(viewModel.categories, SetCategoryItemsReference(horizontalAdapter))
    }

}
