/*
 * Shows the cashback affiliate home screen: two lists filled from the view model, plus handlers
 * for its info, country-search and navigation events. onCreate builds the cashback component and
 * sets the injected fields before the base class runs its own onCreate. onViewCreated then binds
 * the layout, sets up both lists and passes each view-model stream to a handler built around this
 * fragment or one of its adapters. A country picked on another screen arrives as a KEY_RESULT
 * entry in the saved state of the current back stack entry, is passed to StorePickedCountryHandler
 * once and is then removed.
 */
package tech.prirelix.global.feature.cashback.affiliate.home

import welriren.WelriRenAdapter
import welriren.WelriRenPickedAdapter
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import cashbackdi.DaggerCashbackComponent
import dalvatia.DalvaTiaViewModel
import dalvatia.NavigateFunctionRef
import dalvatia.OpenAffiliateInfo
import dalvatia.OpenCountrySearch
import dalvatia.SetItemsFirstRef
import dalvatia.SetItemsSecondRef
import dalvatia.StorePickedCountryHandler
import app.binding2.DetailsScreenBinding
import module.FragmentModule
import app.logging.Logger
import app.account.result.CountryResult
import tech.prirelix.global.R
import java.util.Objects

class DalvaTiaFragment:
    BaseBindingFragment<DalvaTiaViewModel, DetailsScreenBinding>(
        DalvaTiaViewModel::class.java,
        R.layout.cashback_home_fragment,
    ) {

    override val screen: Screen = Screen.CASHBACK_STATS

    /**
     * Both adapters are lazy, so they are created on first use in onViewCreated and the same
     * instances serve every later view of this fragment.
     */
    private val statsAdapter by lazy { WelriRenAdapter() }
    private val historyAdapter by lazy { WelriRenPickedAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the cashback component and injects the base fragment dependencies.
        val appComponent = Objects.requireNonNull(MainApplication.appComponent())
        val component = DaggerCashbackComponent(FragmentModule(this), appComponent, null)
        eventTracker = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.navigatorFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Called last so the three fields already hold values when the base onCreate executes.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Participants are laid out three per row, while transactions scroll in a single
        // horizontal row.
        binding.participantsRv.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.participantsRv.adapter = statsAdapter
        binding.transactionsRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.transactionsRv.adapter = historyAdapter

        observeData(viewModel.infoShowEvent, OpenAffiliateInfo(this))

        observeData(viewModel.countrySelectEvent, OpenCountrySearch(this))
        val storePickedCountry = StorePickedCountryHandler(this)
        // The picked country comes back through the saved state of the current back stack entry.
        val savedStateHandle = NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
        if (savedStateHandle != null) {
            val pickedCountry = savedStateHandle.getLiveData<Any?>("KEY_RESULT")
            // Clears any observer that this view's lifecycle owner already holds on the result, so
            // the handler is attached only once per view.
            pickedCountry.removeObservers(viewLifecycleOwner)
            // The cast throws if the stored value is null or not a CountryResult. Removing the key
            // afterwards means a later getLiveData for it starts without this result, so the same
            // country is not handled twice.
            pickedCountry.observe(viewLifecycleOwner) { result ->
                storePickedCountry(result as CountryResult)
                savedStateHandle.remove<Any?>("KEY_RESULT")
            }
        } else {
            // Without a back stack entry the picked country is never observed; the screen still
            // works and only logs the error.
            Logger.e("failed to observe picked country, currentBackStackEntry is null")
        }

        observeData(viewModel.navigationEvent, NavigateFunctionRef(this))

        // Items go to the stats adapter and secondary items go to the history adapter.
        observeData(viewModel.items, SetItemsFirstRef(statsAdapter))
        observeData(viewModel.secondaryItems, SetItemsSecondRef(historyAdapter))
    }
}
