/*
 * Shows an account's transaction list with paging, scroll tracking and navigation to transaction
 * details and a month picker. onCreate assigns the base-class fields and the view-model factory
 * from the application component before super.onCreate, and reads viewModel only after it.
 * onViewCreated binds the RecyclerView through a LoadMoreAdapter that wraps TransactionAdapter,
 * then connects view-model LiveData to the adapters, the activity-scoped NavigationViewModel and
 * navigation. Scrolling feeds back into the view model as the first visible position, a direction
 * event and, at the bottom, an end-of-list event.
 */
package app.transactions

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.screen.Screen
import app.factory.group.TransactionGroupViewModelFactory
import app.factory.header.TransactionsHeaderViewModelFactory
import app.factory.item.TransactionItemViewModelFactory
import app.factory.list.TransactionsViewModelFactory
import app.lifecycle.MainApplication
import app.presentation.viewmodel.NavigationViewModel
import app.fragment.observeSavedStateResult
import app.recyclerview.adapters.LoadMoreAdapter
import app.transactions.di.TransactionsComponent
import app.transactions.header.TransactionsHeaderViewModel
import app.transactions.item.TransactionGroupViewModel
import app.transactions.item.TransactionItemViewModel
import app.ui.base.BaseBindingFragment
import app.ui.binding2.TransactionsBaseBinding
import app.ui.util.dpToPx
import callbacks.ActionListener
import callbacks.ResultListener
import com.google.common.collect.ImmutableMap
import factory.MapViewModelFactory
import format.AmountFormatter
import format.DateFormatterFactory
import format.TimeFormatterFactory
import java.util.Objects
import kotlin.math.abs
import tech.prirelix.global.R
import transactions.list.TransactionAdapter
import transactions.list.TransactionItemMapperFactory
import ui.shape.ShapeVariant

class TransactionsFragment :
    BaseBindingFragment<TransactionsViewModel, TransactionsBaseBinding>(
        TransactionsViewModel::class.java,
        R.layout.transaction_transactions_fragment,
    ),
    ResultListener {

    override val screen: Screen = Screen.TRANSACTION_LIST

    companion object {
        /**
         * Pixel distance that one onScrolled delta must exceed before a direction event is sent;
         * the 3 dp is converted once, when the companion is initialized.
         */
        val SCROLL_THRESHOLD = 3.dpToPx()
    }

    /**
     * The cast throws if the RecyclerView's layout manager is null or not a LinearLayoutManager.
     */
    private val TransactionsBaseBinding.layoutManager: LinearLayoutManager
        get() = transactionsRv.layoutManager as LinearLayoutManager

    /**
     * Null when there are no arguments or no accountId key, and that null is still passed to the
     * view model and the details bundle.
     */
    private val accountId by lazy { arguments?.getString("accountId") }
    /**
     * Built on first access from loadMoreAdapter in onViewCreated, so amountFormatter must already
     * be assigned in onCreate by then.
     */
    private val transactionsAdapter: TransactionAdapter by lazy {
        TransactionAdapter(requireContext(), amountFormatter) { transaction ->
            val bundle = bundleOf("accountId" to accountId, "transactionId" to transaction.transactionId)
            // With single-top, navigating when the details destination is already on top does not
            // stack another copy.
            val navOptions = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setEnterAnim(R.anim.new_flow_enter)
                .setExitAnim(R.anim.new_flow_exit)
                .setPopEnterAnim(R.anim.new_flow_pop_enter)
                .setPopExitAnim(R.anim.new_flow_pop_exit)
                .build()

            findNavController().navigate(
                R.id.feature_transaction_details_v2_graph,
                bundle,
                navOptions,
            )
        }
    }
    /**
     * Its lambda asks for the next page: the fetch runs in the view model's scope, with
     * NextPageErrorHandler and the two loading actions each given the view model.
     */
    private val loadMoreAdapter: LoadMoreAdapter by lazy {
        LoadMoreAdapter(transactionsAdapter, {
            with(viewModel) {
                viewModelScope.execute(
                    dispatchers,
                    false,
                    NextPageErrorHandler(viewModel),
                    SetLoadingTrueAction(viewModel),
                    SetLoadingFalseAction(viewModel),
                ) { fetchNextTransactions(viewModel) }
            }
        })
    }
    /**
     * Both are set in onCreate before super.onCreate; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var amountFormatter: AmountFormatter
    lateinit var navigationViewModel: NavigationViewModel

    /**
     * Scrolls back to the top only when the list is not already there, deferred until the fragment
     * is resumed, and returns false in both cases.
     */
    override fun isQuizCompletion(): Boolean {
        binding.run {
            if (transactionsRv.canScrollVertically(-1)) {
                lifecycleScope.launchWhenResumed { layoutManager.scrollToPositionWithOffset(0, 0) }
            }
        }
        return false
    }

    /**
     * Walks up to the nearest ActionListener ancestor and stops silently at the
     * root; requireParentFragment cannot throw because a null parent already returned.
     */
    tailrec fun expandParentFragment(fragment: Fragment) {
        val parent = fragment.parentFragment ?: return
        if (parent is ActionListener) parent.onAction() else expandParentFragment(fragment.requireParentFragment())
    }

    /**
     * Stores the flag in the view model; this class itself never reads hasPendingScroll.
     */
    override fun onResult(result: Boolean) {
        viewModel.hasPendingScroll = result
    }

    /**
     * Same check as isQuizCompletion, but scrolls with animation and without waiting for resume.
     */
    override fun onCancel() {
        binding.run {
            if (transactionsRv.canScrollVertically(-1)) {
                transactionsRv.smoothScrollToPosition(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = MainApplication.component()
        // Fails with NullPointerException here, before any provider captures a null component.
        Objects.requireNonNull(component)
        val accountsProvider = TransactionsComponent.AccountsRepositoryProvider(component)
        val transactionsProvider = TransactionsComponent.TransactionsRepositoryProvider(component)
        val dateFormatterFactory = DateFormatterFactory.InstanceHolder.INSTANCE
        val itemMapperFactory = TransactionItemMapperFactory.InstanceHolder.INSTANCE
        val transactionsViewModelProvider = TransactionsViewModelFactory(
            accountsProvider,
            transactionsProvider,
            dateFormatterFactory,
            itemMapperFactory,
            2,
        )
        val settingsProvider = TransactionsComponent.SettingsRepositoryProvider(component)
        val headerViewModelProvider = TransactionsHeaderViewModelFactory(transactionsProvider, settingsProvider, 5)
        val timeFormatterFactory = TimeFormatterFactory.InstanceHolder.INSTANCE
        val itemViewModelProvider = TransactionItemViewModelFactory(
            settingsProvider,
            transactionsProvider,
            timeFormatterFactory,
            dateFormatterFactory,
            accountsProvider,
            2,
        )
        val groupViewModelProvider = TransactionGroupViewModelFactory(
            transactionsProvider,
            settingsProvider,
            accountsProvider,
            timeFormatterFactory,
            dateFormatterFactory,
            1,
        )
        // These three assignments fill fields declared in the base class, which must be set before
        // super.onCreate runs.
        listenerRegistry = Objects.requireNonNull(
            component.listenerRegistry(),
            "Cannot return null from a non-@Nullable component method",
        )
        // Any of these four view-model classes can be created through this single factory; a class
        // missing from the map is not covered by it.
        viewModelFactory = MapViewModelFactory(
            ImmutableMap.of(
                TransactionsViewModel::class.java, transactionsViewModelProvider,
                TransactionsHeaderViewModel::class.java, headerViewModelProvider,
                TransactionItemViewModel::class.java, itemViewModelProvider,
                TransactionGroupViewModel::class.java, groupViewModelProvider,
            ),
        )
        navigatorFactory = Objects.requireNonNull(
            component.navigatorFactory(),
            "Cannot return null from a non-@Nullable component method",
        )
        amountFormatter = AmountFormatter()
        // Activity scope means loading state set here is shared with every other user of that
        // activity's NavigationViewModel.
        navigationViewModel = ViewModelProvider(requireActivity())[
            NavigationViewModel::class.java,
        ]
        super.onCreate(savedInstanceState)
        // viewModel is first read here, after super.onCreate; the account id is pushed again on
        // every creation, including recreation.
        viewModel.accountId.setValue(accountId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Lets binding expressions observe LiveData only for the view's lifetime, not the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@TransactionsFragment.viewModel
            transactionsRv.adapter = loadMoreAdapter
            transactionsRv.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Updated on every callback; findFirstVisibleItemPosition gives -1 when no
                        // row is visible.
                        this@TransactionsFragment.viewModel.scrollIndex.setValue(layoutManager.findFirstVisibleItemPosition())
                        // Example: at density 2 the threshold is 6 px, so dy 10 sends
                        // PositionVariant, dy -10 sends TopLevelVariant, and dy 4 sends nothing.
                        if (abs(dy) > SCROLL_THRESHOLD) {
                            if (dy > 0) {
                                this@TransactionsFragment.viewModel.navigationEvent.setValue(ShapeVariant.PositionVariant)
                            } else {
                                this@TransactionsFragment.viewModel.navigationEvent.setValue(ShapeVariant.TopLevelVariant)
                            }
                        }
                        // dy != 0 skips callbacks where nothing moved, and canScrollVertically(1)
                        // being false means the bottom is reached; the event fires only if the
                        // view model reports endReached.
                        if (dy != 0 && !recyclerView.canScrollVertically(1)) {
                            val fragmentViewModel = this@TransactionsFragment.viewModel
                            if (fragmentViewModel.endReached) {
                                fragmentViewModel.endOfListEvent.setValue(Unit)
                            }
                        }
                    }
                },
            )

            with(this@TransactionsFragment.viewModel) {
                // Each content change resumes the load-more adapter and enables it only when there
                // are items.
                observeData(hasContent) { hasItems ->
                    loadMoreAdapter.paused = false
                    loadMoreAdapter.enabled = hasItems
                }
                // Mirrors the view model's loading state into the adapter's triggered flag.
                observeData(isLoading) { isLoading ->
                    loadMoreAdapter.triggered = isLoading
                }
                observeData(listItems) {
                    transactionsAdapter.submitList(it)
                }
                // From the scroll mapping above, downward scrolls hide the loading state and
                // upward scrolls show it.
                observeData(navigationEvent) {
                    when (it) {
                        ShapeVariant.TopLevelVariant -> navigationViewModel.showLoading()
                        ShapeVariant.PositionVariant -> navigationViewModel.hideLoading()
                    }
                }
                // Reaching the bottom of a fully loaded list shows the loading state, just as an
                // upward scroll does.
                observeData(endOfListEvent) {
                    navigationViewModel.showLoading()
                }
                // The value is destructured into a selected date and account id, which open the
                // month picker graph with default navigation options.
                observeData(errorMessage) { (selectedDate, accountId) ->
                    findNavController().navigate(
                        R.id.feature_month_picker_graph,
                        bundleOf(
                            "selectedDate" to selectedDate,
                            "accountId" to accountId,
                        ),
                        null,
                    )
                }
            }
            // A value saved under RESULT_TRANSACTION_ID is handed to scrollToTransactionWith.
            observeSavedStateResult("RESULT_TRANSACTION_ID", this@TransactionsFragment.viewModel::scrollToTransactionWith)

            // Waits until resumed so the jump is applied to a visible list; offset 0 puts the row
            // at the top edge.
            observeData(this@TransactionsFragment.viewModel.scrollPosition) { position ->
                lifecycleScope.launchWhenResumed {
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }

            // Lets the nearest ActionListener parent react, and does nothing if there is none.
            observeData(this@TransactionsFragment.viewModel.loadPreviousEvent) {
                expandParentFragment(this@TransactionsFragment)
            }
        }
    }
}
