/*
 * Runs the home screen. It binds the layout, sets up two ViewPager2 pagers, and subscribes small
 * observer classes to view-model streams. The tabPager shows accounts through AccountAdapter, and
 * the viewPager shows UiState pages through HomeCardAdapter with a page indicator. Each HomeState
 * from hasActiveCard passes through ViewStateObserver into applyState. applyState first moves the
 * motion layout with updateLayout, then adjusts the transactions child fragment, the card-details
 * fragment and the background. Injection must run in onCreate before super.onCreate. The adapter
 * data observer registered in onViewCreated is removed again in onDestroyView.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.screen.Screen
import app.hero.menu.ComponentBuilder
import app.home.HomeState.AccountCollapsed
import app.home.HomeState.CardDetails
import app.home.HomeState.Initial
import app.home.HomeState.OtherAccountOpened
import app.intent.FragmentFactory
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.ui.binding.HomeAccountFragmentBinding
import app.ui.util.applyWindowInsets
import app.ui.util.dimenPx
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight
import app.ui.util.systemBarsTop
import app.ui.util.ThemeUtils
import app.ui.util.applyBottomInset as setBottomPadding
import app.wrap.SavedStateHolder
import callbacks.CancelConfirmationListener
import callbacks.DismissListener as DismissConfirmationListener
import callbacks.ResultListener
import format.AmountFormatter
import home.account.AccountAdapter
import home.account.CarouselPageTransformer
import javax.inject.Inject
import app.presentation.viewmodel.NavigationViewModel
import tech.prirelix.global.R
import tech.prirelix.global.feature.education.quiz.completion.QuizCompletionFragment
import ui.pager.touch.PagerTouchInterceptor

/**
 * Also acts as the dismiss and cancel listener for confirmations, turning each callback into a
 * view-model call.
 */
internal class HomeFragment :
    BaseBindingFragment<HomeViewModel, HomeAccountFragmentBinding>(
        HomeViewModel::class.java,
        R.layout.home_account_fragment
    ), DismissConfirmationListener, CancelConfirmationListener {

    /**
     * False from each onViewCreated until ViewStateObserver has applied the first state.
     * applyState reads it to set the card background only for that first state, and updateLayout
     * passes it on to transitionTo.
     */
    var hasReceivedState: Boolean = false

    override val screen: Screen = Screen.HOME

    /**
     * Handles three cases. In AccountCollapsed it resets the home state for a primary account,
     * otherwise switches to OtherAccountOpened, and returns true. If frameContainer is visible it
     * resets the home state and returns true. In every other case it returns whether this instance
     * is a QuizCompletionFragment.
     */
    override fun isQuizCompletion(): Boolean = when {
        viewModel.hasActiveCard.value is AccountCollapsed -> {
            if (viewModel.hasActiveCard.value is AccountCollapsed) {
                if (viewModel.isSelectedAccountPrimary()) viewModel.resetHomeState()
                else viewModel.hasActiveCard.value = OtherAccountOpened
            }
            true
        }
        binding.frameContainer.isVisible -> {
            viewModel.resetHomeState()
            true
        }
        else -> (this as Any) is QuizCompletionFragment
    }


    /**
     * Lazy, so requireActivity and the injected formatter are only touched on first use, which is
     * after onCreate. It is public because CardListObserver reads its value.
     */
    val cardAdapter: Lazy<AccountAdapter> = lazy {
        AccountAdapter(
            presenter = viewModel,
            resources = requireActivity().theme.resources,
            formatter = sharedState
        )
    }

    /**
     * Lazy and held by the fragment, not the view, so the same adapter instance survives view
     * recreation. This is why its data observer must be unregistered in onDestroyView.
     */
    private val accountListAdapter: Lazy<HomeCardAdapter> =
        lazy { HomeCardAdapter(viewModel) }

    /**
     * Activity-scoped, assigned in onCreate, and used by LoadingStateObserver to show or hide
     * loading.
     */
    lateinit var navigationViewModel: NavigationViewModel

    @Inject
    lateinit var sharedState: AmountFormatter

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    /**
     * Injection and the view-model lookup run before super.onCreate, so these fields are already
     * set when the base onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentBuilder(
            SavedStateHolder(this),
            MainApplication.component()
        )
            .inject(this)
        // Scoping the provider to the activity gives every fragment of that activity the same
        // NavigationViewModel instance.
        navigationViewModel = ViewModelProvider(requireActivity()).get(NavigationViewModel::class.java)

        super.onCreate(savedInstanceState)
    }

    /**
     * Removes the observer added in onViewCreated. Because the adapter outlives the view, skipping
     * this would add another observer on each view recreation, and each would still touch the old
     * binding.
     */
    override fun onDestroyView() {
        getAccountListAdapter().unregisterAdapterDataObserver(adapterDataObserver)
        super.onDestroyView()
    }

    /**
     * Pads the view by the left, top and right system-bar insets and puts the bottom inset on the
     * binding root instead. Returning CONSUMED stops the insets from reaching child views.
     */
    override fun applyInsets(view: View) {
        view.applyWindowInsets { v, insets ->
            v.updatePadding(
                left = insets.systemBarsLeft,
                top = insets.systemBarsTop,
                right = insets.systemBarsRight,
                bottom = 0
            )
            binding.root.setBottomPadding(insets.systemBarsBottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding
            .also { home ->
                home.lifecycleOwner = viewLifecycleOwner
                home.viewModel = viewModel
                // A new view starts with no state received, so the first HomeState applied to it
                // is treated as the initial one.
                hasReceivedState = false

                with(home.tabPager) {
                    // Keeps one neighbouring page on each side laid out, so the carousel
                    // transformer has adjacent cards to draw.
                    offscreenPageLimit = 1
                    setPageTransformer(CarouselPageTransformer())
                    overScroll(View.OVER_SCROLL_NEVER)
                    // The adapter is set before currentItem so the index applies to its items. The
                    // fallback of 0 only covers a null account list, not an account that is
                    // missing from the list.
                    adapter = cardAdapter.value
                    // position of the selected account, -1 if it is not in the list
                    currentItem = viewModel.accountList.value
                        ?.indexOfFirst { it.accountId == viewModel.selectedAccountSubject.value?.accountId }
                        ?: 0
                }

                with(home.viewPager) {
                    adapter = getAccountListAdapter()
                    overScroll(View.OVER_SCROLL_NEVER)
                    // The indicator is bound after the adapter is set, so it reads the real page
                    // count.
                    home.indicatorView.setupWithViewPager(this)
                }

                // Rebinds the indicator whenever pages are inserted or removed; see refreshTabs.
                getAccountListAdapter().registerAdapterDataObserver(adapterDataObserver)

                home.motionLayout.apply {
                    // Both pagers get a touch interceptor whose listener is the motion layout, so
                    // pager gestures reach it.
                    PagerTouchInterceptor(home.viewPager).also { interceptor ->
                        interceptor.listener = this
                    }
                    PagerTouchInterceptor(home.tabPager).also { interceptor ->
                        interceptor.listener = this
                    }
                    setTransitionListener(HomeMotionListener(home, this@HomeFragment))
                }

                with(home.notificationsView) {
                    setExternalTouchListener(TouchForwarder(this@HomeFragment))
                }

                // Starts the refresh spinner just below the collapsed app-bar height and keeps its
                // existing travel distance.
                home.refresh.apply {
                    // configure style
                    val swipeStart: Int =
                        requireActivity().dimenPx(R.dimen.general_collapsed_appbar_height)
                    // For example, a collapsed height of 56 px and an end offset of 64 px give a
                    // spinner that moves from 56 px to 120 px.
                    val swipeEnd = swipeStart + progressViewEndOffset
                    setProgressViewOffset(true, swipeStart, swipeEnd)
                }
            }

        viewModel.apply {
            // accountList feeds the AccountAdapter on tabPager, and cardList below feeds the
            // HomeCardAdapter on viewPager.
            observeData(accountList, CardListObserver(this@HomeFragment))
            observeData(cardList, AccountListObserver(this@HomeFragment))
            // Maps showAccountCollapsed to the activity loading indicator.
            observeData(showAccountCollapsed, LoadingStateObserver(this@HomeFragment))
            observeData(selectedCardNumber, SavedCardIdSetter(this@HomeFragment))

            // Page callbacks are registered on each new view. Both write flags back into the view
            // model.
            binding.tabPager.registerOnPageChangeCallback(pageChangeListener)
            binding.viewPager.registerOnPageChangeCallback(secondPageChangeListener)

            observeData(scrollPosition, TabIndexObserver(this@HomeFragment))
            // Every HomeState goes through ViewStateObserver into applyState.
            observeData(hasActiveCard, ViewStateObserver(this@HomeFragment))
            observeData(notificationClicks, NavigationEventObserver(this@HomeFragment))
            // Does nothing unless the parent fragment is a PriteFenFragment.
            observeData(menuEvent) { (parentFragment as? app.hero.menu.PriteFenFragment<*>)?.addValriRaFragment() }
            // Each string from errorMessages becomes a new fragment in the transactions container.
            observeData(errorMessages, TransactionFragmentAdder(this@HomeFragment))
            observeData(completionEvent, ReloadObserver(this@HomeFragment))
        }
    }

    /**
     * Forwards the flag to the transactions child, found by TRANSACTIONS_TAG. Does nothing if that
     * child is absent or is not a ResultListener.
     */
    fun setChildFragmentEnabled(enabled: Boolean) {
        (childFragmentManager.findFragmentByTag(TRANSACTIONS_TAG) as? ResultListener)
            ?.onResult(enabled)
    }

    /**
     * Calls onCancel on the same transactions child, under the same conditions.
     */
    fun resetChildFragment() {
        (childFragmentManager.findFragmentByTag(TRANSACTIONS_TAG) as? ResultListener)
            ?.onCancel()
    }

    /**
     * color is a theme attribute id, resolved against the root view's context before it is
     * applied.
     */
    fun setCardBackground(binding: HomeAccountFragmentBinding, color: Int) {
        binding.stateLayout.setBackgroundColor(
            ThemeUtils.getThemeColor(binding.root.context, color)
        )
    }

    /**
     * Handle confirmation dismiss request.
     */
    override fun onDismiss() {
        // Returns the home screen to its reset state through the view model.
        viewModel.resetHomeState()
    }

    /**
     * Handle confirmation cancel request.
     */
    override fun onCancel() {
        // Lets the view model recompute the collapsed state.
        viewModel.updateAccountCollapsed()
    }

    /**
     * ViewPager2 keeps its pages in an internal RecyclerView as its first child, and the
     * overscroll mode has to be set there. Any other child type is left unchanged.
     */
    private fun ViewPager2.overScroll(mode: Int) {
        this.getChildAt(0).apply {
            if (this is RecyclerView) overScrollMode = mode
        }
    }

    /**
     * Reading the value creates the adapter on first call.
     */
    fun getAccountListAdapter(): HomeCardAdapter = accountListAdapter.value

    /**
     * Only insertions and removals trigger refreshTabs. Item changes and moves leave the indicator
     * as it is.
     */
    private val adapterDataObserver: RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                refreshTabs()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                refreshTabs()
        }

    /**
     * Rebinds the indicator to the current page count. 600 ms later it re-sends the current
     * viewPager position so the indicator marks the right page. The runnable is posted on the
     * indicator view.
     */
    private fun refreshTabs() {
        binding.run {
            indicatorView.setupWithViewPager(viewPager)
            indicatorView.postDelayed({
                indicatorView.dispatchOnPageSelected(viewPager.currentItem)
            }, 600)
        }
    }

    private val pageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // loadingFlag stays true from the start of a drag until tabPager settles back to
                // idle.
                viewModel.loadingFlag.value = state != ViewPager2.SCROLL_STATE_IDLE
            }

            override fun onPageSelected(position: Int) {
                with(viewModel) {
                    // getOrNull ignores positions outside the list. For example, with three
                    // accounts, position 2 selects the third account and position 5 changes
                    // nothing. The value is written only when it differs, which avoids repeat
                    // emissions.
                    accountList.value?.getOrNull(position)
                        ?.also { accountId ->
                            if (selectedAccountSubject.value != accountId) {
                                selectedAccountSubject.value = accountId
                            }
                        }
                }
            }
        }

    private val secondPageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Same pattern for the lower pager, using promoFlag.
            viewModel.promoFlag.value = state != ViewPager2.SCROLL_STATE_IDLE
        }
    }

    // state

    internal fun applyState(
        binding: HomeAccountFragmentBinding,
        state: HomeState
    ) {
        // A progress strictly between 0 and 1 means a motion transition is running. For example,
        // 0.4 defers the state, while 0 or 1 applies it at once. The deferred call runs once the
        // lifecycle is at least STARTED and checks progress again.
        if (
            binding.motionLayout.progress != 1F &&
            binding.motionLayout.progress != 0F
        ) {
            // a transition is running, apply the state later
            lifecycleScope.launchWhenStarted { applyState(binding, state) }
        } else {
            // The flag is captured before any other step, so every branch below sees whether this
            // is the first state for the view.
            val wasStateReceived = hasReceivedState
            // The layout is moved toward the matching constraint set before the child fragments
            // are changed.
            updateLayout(binding, state)
            when (state) {
                // Resets and re-enables the transactions child and scrolls the card details back
                // to the top. The surface-variant background is set only for the first state.
                Initial -> {
                    resetChildFragment()
                    setChildFragmentEnabled(true)
                    // Returns null, and does nothing, when no card-details scroll view is
                    // currently inside frameContainer.
                    binding.frameContainer.findViewById<NestedScrollView>(R.id.cardDetailsScrollView)?.scrollTo(
                        0,
                        0
                    )

                    if (!wasStateReceived) setCardBackground(binding, R.attr.colorSurfaceVariant)
                }
                // Same child-fragment handling as Initial; only the layout chosen in updateLayout
                // differs.
                OtherAccountOpened -> {
                    resetChildFragment()
                    setChildFragmentEnabled(true)
                    binding.frameContainer.findViewById<NestedScrollView>(R.id.cardDetailsScrollView)?.scrollTo(
                        0,
                        0
                    )

                    if (!wasStateReceived) setCardBackground(binding, R.attr.colorSurfaceVariant)
                }
                is AccountCollapsed -> {
                    // While collapsed, the transactions child is disabled.
                    setChildFragmentEnabled(false)

                    if (!wasStateReceived) setCardBackground(binding, R.attr.colorBackground)
                }
                is CardDetails -> {
                    setChildFragmentEnabled(false)

                    val selectedAccount = state.account

                    // A card-details fragment is created only when none sits in flippedCardLayout.
                    // A later CardDetails state keeps the existing fragment, even for a different
                    // account.
                    val existingFragment =
                        childFragmentManager.findFragmentById(R.id.flippedCardLayout)
                    if (existingFragment == null) {
                        // Uses the fragment's own binding and clears frameContainer before the new
                        // fragment is committed.
                        this.binding.frameContainer.removeAllViews()
                        childFragmentManager.commit {
                            replace(
                                R.id.flippedCardLayout,
                                fragmentFactory.createFragmentForTag(selectedAccount.bank.orEmpty()),
                                null
                            )
                        }
                    }

                    if (!wasStateReceived) setCardBackground(binding, R.attr.colorBackground)
                }
                else -> throw IllegalStateException("Unknown state: $state")
            }
        }
    }

    /**
     * Each state passes three booleans, exactly one of them true, to setTransitionsEnabled. It
     * then calls transitionTo with a transition id, a target state, a third state id and
     * hasReceivedState.
     */
    private fun updateLayout(binding: HomeAccountFragmentBinding, state: HomeState) {
        when (state) {
            Initial -> {
                binding.setTransitionsEnabled(true, false, false)
                binding.transitionTo(
                    R.id.defaultAccountTransition,
                    R.id.defaultAccountOpened,
                    R.id.defaultAccountOpened,
                    hasReceivedState
                )
            }
            OtherAccountOpened -> {
                binding.setTransitionsEnabled(false, true, false)
                binding.transitionTo(
                    R.id.otherAccountTransition,
                    R.id.otherAccountOpened,
                    R.id.otherAccountOpened,
                    hasReceivedState
                )
            }
            is AccountCollapsed -> {
                // For example, cardsAvailable true gives defaultAccountTransition, target
                // accountCollapsed and defaultAccountOpened as the third id. False swaps in the
                // other-account transition and state.
                val defaultCardAvailable = state.cardsAvailable
                binding.setTransitionsEnabled(
                    defaultCardAvailable,
                    !defaultCardAvailable,
                    false
                )
                binding.transitionTo(
                    if (defaultCardAvailable) R.id.defaultAccountTransition else R.id.otherAccountTransition,
                    R.id.accountCollapsed,
                    if (defaultCardAvailable) R.id.defaultAccountOpened else R.id.otherAccountOpened,
                    hasReceivedState
                )
            }
            is CardDetails -> {
                binding.setTransitionsEnabled(false, false, true)
                binding.transitionTo(
                    R.id.cardDetailsTransition,
                    R.id.expandedCardDetails,
                    R.id.expandedCardDetails,
                    hasReceivedState
                )
            }
        }
    }

    /**
     * TRANSACTIONS_TAG ties TransactionFragmentAdder's commit to the lookups in
     * setChildFragmentEnabled and resetChildFragment.
     */
    companion object {
        const val TRANSACTIONS_TAG = "FRAGMENT_TRANSACTIONS_TAG"

        /** The first page of the pagers. */
        const val DEFAULT_INDEX = 0
    }

}
