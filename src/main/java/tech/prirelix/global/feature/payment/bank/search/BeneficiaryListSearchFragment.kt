/*
 * Presents a search screen over beneficiaries. onCreate resolves the tracker, view-model factory
 * and configs from the payment component before calling super. onViewCreated binds the layout,
 * starts SearchInputTask against the binding, and attaches a WrappedListAdapter around a
 * BeneficiaryAdapter. It also installs item click and long-click handlers and subscribes to five
 * view-model streams: the beneficiary list, empty state, loading, error message and
 * open-beneficiary events.
 */
package tech.prirelix.global.feature.payment.bank.search

import android.os.Bundle
import android.view.View

import app.analytics.screen.Screen as AnalyticsScreen

import base.BaseBindingFragment

import beneficiary.BeneficiaryAdapter

import beneficiarysearch.BeneficiariesObserver
import beneficiarysearch.BeneficiaryClickListener
import beneficiarysearch.BeneficiaryListSearchViewModel
import beneficiarysearch.BeneficiaryLongClickListener
import beneficiarysearch.BeneficiaryMenuClickListener
import beneficiarysearch.EmptyStateObserver
import beneficiarysearch.ErrorObserver
import beneficiarysearch.LoadingObserver
import beneficiarysearch.OpenBeneficiaryObserver
import beneficiarysearch.SearchInputTask

import common.AppComponentHolder

import coroutine.LifecycleScopes

import databinding.PaymentBeneficiarySearchFragmentBinding

import di.AppComponent

import java.util.Objects

import listadapter.WrappedListAdapter

import navigation.NavigateUpListener

import paymentdi.PaymentComponentFactory

import suggestion.SearchSuggestionAdapter

import tech.prirelix.global.R

import views.RecyclerViewHelper

class BeneficiaryListSearchFragment :
    BaseBindingFragment<BeneficiaryListSearchViewModel, PaymentBeneficiarySearchFragmentBinding>(
        BeneficiaryListSearchViewModel::class.java,
        R.layout.payment_beneficiary_search_fragment
    ) {

    override val screen: AnalyticsScreen = AnalyticsScreen.PAYMENT_LIST_ACCOUNTS

    /**
     * Public and lazily created; the WrappedListAdapter below and the click handlers set in
     * onViewCreated all refer to this one instance.
     */
    val beneficiaryAdapter: BeneficiaryAdapter by lazy { BeneficiaryAdapter() }

    private val adapter by lazy {
        WrappedListAdapter(beneficiaryAdapter)
    }

    private val suggestionAdapter by lazy { SearchSuggestionAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies through the payment component
        val appComponent = AppComponentHolder.appComponent()
        val component = PaymentComponentFactory.create(appComponent, AppComponent::class.java, appComponent, null)
        val tracker = component.appComponent.tracker()
        // Throws NullPointerException with this message if the component returns null;
        // featureConfig and appConfig are checked the same way.
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        this.tracker = tracker
        viewModelFactory = component.viewModelFactory()
        val featureConfig = component.appComponent.featureConfig()
        Objects.requireNonNull(featureConfig, "Cannot return null from a non-@Nullable component method")
        this.featureConfig = featureConfig
        val appConfig = component.appComponent.appConfig()
        Objects.requireNonNull(appConfig, "Cannot return null from a non-@Nullable component method")
        this.appConfig = appConfig
        // The dependencies are already assigned when the base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be non-null here; the !! throws NullPointerException otherwise.
        val searchBinding = binding!! as PaymentBeneficiarySearchFragmentBinding
        searchBinding.lifecycleOwner = viewLifecycleOwner
        searchBinding.viewModel = viewModel
        RecyclerViewHelper.applyBottomInsets(searchBinding.recycler)
        searchBinding.toolbar.setNavigationOnClickListener(
            NavigateUpListener(this@BeneficiaryListSearchFragment)
        )
        // A new SearchInputTask is launched on every view creation and is handed the binding
        // created for that view.
        LifecycleScopes.of(this).launch(SearchInputTask(searchBinding, null))
        searchBinding.recycler.adapter = adapter

        // Handlers are installed before the observers below are registered, so they are in place
        // before beneficiary data is observed.
        beneficiaryAdapter.onItemClick = BeneficiaryClickListener(this)
        beneficiaryAdapter.onItemLongClick = BeneficiaryLongClickListener(this)
        // The instance is created but not kept
        BeneficiaryMenuClickListener(this)

        // Each stream gets its own observer bound to this fragment through the base class's
        // observeData.
        observeData(viewModel.beneficiaries, BeneficiariesObserver(this))
        observeData(viewModel.emptyState, EmptyStateObserver(this))
        observeData(viewModel.loading, LoadingObserver(this))
        observeData(viewModel.errorMessage, ErrorObserver(this))
        observeData(viewModel.openBeneficiary, OpenBeneficiaryObserver(this))
    }
}
