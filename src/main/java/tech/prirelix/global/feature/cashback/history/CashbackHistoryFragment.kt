/*
 * Shows the cashback transaction history as a list that pages in both directions, backed by a
 * CashbackHistoryViewModel that DaggerCashbackComponent injects. TransactionsAdapter draws the
 * rows. BidirectionalLoadMoreAdapter wraps it, and its two callbacks start upward and downward
 * fetches on the view model. A row click goes through TransactionClickHandler, which writes the
 * transaction's reference into errorMessage or toastMessage. The fragment observes those fields,
 * plus items, isLoadingMore, hasNextPage and navigationEvents, while its view exists.
 */
package tech.prirelix.global.feature.cashback.history

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.binding2.ListScreenBinding
import app.cashback.list.CashbackHistoryScrollListener
import app.cashback.list.CashbackHistoryViewModel
import app.cashback.list.StateUpdateLambda
import app.cashback.list.ToDetailsNavLambda
import app.cashback.list.ToRefundDetailsNavLambda
import app.cashback.list.TransactionListLambda
import cashbackdi.DaggerCashbackComponent
import app.defaults.Defaults
import app.observers.ChangeDispatcher
import app.observers.ObserverDispatcher
import app.recyclerview.adapters.BidirectionalLoadMoreAdapter
import app.ui.base.BaseBindingFragment
import app.ui.listeners.PreviewClickListener
import app.ui.util.dpToPx
import app.wrap.SavedStateHolder
import cashback.transactions.TransactionsAdapter
import format.AmountFormatter
import javax.inject.Inject
import tech.prirelix.global.R

class CashbackHistoryFragment : BaseBindingFragment<CashbackHistoryViewModel, ListScreenBinding>(
    CashbackHistoryViewModel::class.java, R.layout.cashback_history_fragment
) {

    override val screen: Screen = Screen.CASHBACK_HISTORY

    @Inject lateinit var helper: AmountFormatter
    /**
     * This is lazy because requireContext() throws until the fragment is attached, and helper is
     * set only by injection. The first read happens in initLayout, after both are true.
     */
    val transactionAdapter by lazy {
        TransactionsAdapter(requireContext(), helper, TransactionClickHandler(viewModel))
    }
    /**
     * Both load callbacks hold the fragment and read its viewModel each time they run.
     */
    val historyPager by lazy {
        BidirectionalLoadMoreAdapter(transactionAdapter, LoadHistoryAction(this), LoadMoreAction(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // class's creation code runs.
        DaggerCashbackComponent.builder()
            .defaultsComponent(Defaults.component())
            .savedStateHolder(SavedStateHolder(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initLayout()
        observeLiveData()
    }

    private fun initLayout() = binding.apply {
        // Binding to the view's lifecycle makes data-bound expressions stop observing when the
        // view is destroyed, even while the fragment itself lives on.
        lifecycleOwner = viewLifecycleOwner
        setViewModel(this@CashbackHistoryFragment.viewModel)
        listBinding.adapter = historyPager
        listBinding.addOnScrollListener(CashbackHistoryScrollListener(this@CashbackHistoryFragment))
        toolbarBinding.setNavigationOnClickListener(PreviewClickListener(this@CashbackHistoryFragment, 9))
    }

    private fun observeLiveData() = viewModel.apply {
        observeData(items, TransactionListLambda(this@CashbackHistoryFragment))
        // These observers are tied to viewLifecycleOwner. A recreated view registers fresh ones,
        // and the old ones go away with the old view instead of piling up.
        isLoadingMore.observe(viewLifecycleOwner, ChangeDispatcher(this@CashbackHistoryFragment, 9))
        hasNextPage.observe(viewLifecycleOwner, ObserverDispatcher(this@CashbackHistoryFragment, 6))
        observeData(navigationEvents, StateUpdateLambda(this@CashbackHistoryFragment))
        observeData(errorMessage, ToDetailsNavLambda(this@CashbackHistoryFragment))
        observeData(toastMessage, ToRefundDetailsNavLambda(this@CashbackHistoryFragment))
    }

    companion object {
        val spanCount = 3.dpToPx()

        /** The fragment's view model, for the scroll listener. */
        @JvmStatic
        fun viewModelOf(fragment: CashbackHistoryFragment): CashbackHistoryViewModel = fragment.viewModel
    }
}
