/*
 * Shows the details of one account, identified by a required "accountId" fragment argument.
 * onCreate pulls the listener registry, view model factory, navigator factory and fragment factory
 * from the application component before the base class's onCreate runs. onViewCreated then binds
 * the view model, sets the header motion layout and the cards list, and attaches an observer to
 * each view model stream and event. The account id is handed to the view model last, after every
 * observer is attached. Through ActionListener, onAction resets the header with the same call that
 * onReselected uses.
 */
package tech.prirelix.global.feature.account.details

import accountdetails.AccountDetailsArgs
import accountdetails.ui.AccountDetailsTransitionListener
import accountdetails.ui.AccountDetailsViewModel
import accountdetails.ui.AccountsListObserver
import accountdetails.ui.CardDetailsNavigator
import accountdetails.ui.CloseDialogClickHandler
import accountdetails.ui.PrimaryShareInfoClickHandler
import accountdetails.ui.ScrollModeUpdater
import accountdetails.ui.ShareInfoClickHandler
import accountdetails.ui.TransactionsFragmentLoader
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseBindingFragment
import app.ui.binding7.AccountDetailsLayoutBinding
import callbacks.ActionListener
import app.ui.decoration.BottomSpacingDecoration
import detailsadapter.AccountDetailsAdapter
import cybelor.DispatchingClickListener
import app.intent.FragmentFactory
import app.lifecycle.MainApplication
import app.analytics.screen.Screen
import startup.StartupComponent
import tech.prirelix.global.R
import app.ui.util.dpToPx
import java.util.Objects

class AccountDetailsFragment : BaseBindingFragment<AccountDetailsViewModel, AccountDetailsLayoutBinding>(
    AccountDetailsViewModel::class.java,
    R.layout.account_account_details_fragment
), ActionListener {
    /**
     * Set in onCreate from the application component's fragment factory; because it is lateinit,
     * reading it before onCreate throws.
     */
    lateinit var controller: FragmentFactory

    companion object {
        const val DEFAULT_POSITION = 0
    }

    @org.jetbrains.annotations.NotNull
    private val screenType: Screen = Screen.ACCOUNT_ACCOUNT_DETAILS

    /**
     * Resolved on first read, which is at the end of onViewCreated. The bundle's class loader is
     * set to the one that loaded the args class before the lookup. A missing key and a null value
     * both throw IllegalArgumentException, so the screen cannot start without an id.
     */
    internal val accountId: String by lazy {
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = AccountDetailsArgs::class.java.classLoader }.containsKey("accountId")) {
            throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("accountId") ?: throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
    }

    /**
     * Built on first access, when the cards list is given its adapter in onViewCreated, so it
     * never exists without a view.
     */
    internal val adapter: AccountDetailsAdapter by lazy {
        AccountDetailsAdapter(viewModel)
    }

    override val screen: Screen get() {
        return screenType;
    }

    /**
     * Returns popBackStack's result, which is false when the back stack has nothing left to pop.
     */
    fun onNavigateBack(): Boolean {
        return NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * The motion_layout_acceleration dimension is read as a raw float and passed as the velocity
     * of setProgress, so resetting the header animates instead of jumping.
     */
    fun onReselected() {
        val motionLayout = binding.contentMl
        val context = requireContext()
        val value = TypedValue()
        context.resources.getValue(R.dimen.motion_layout_acceleration, value, true)
        // Move the motion layout back to its start state
        motionLayout.setProgress(0f, value.float)
    }

    /** A list scrolled back to its top asks its host to expand: the header moves back to its start. */
    override fun onAction() = onReselected()

    /**
     * Every dependency is assigned before super.onCreate so that it is already in place when the
     * base class runs. A null from any component method stops creation with a NullPointerException
     * that carries the given message.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val component = MainApplication.component()
        Objects.requireNonNull(component)
        val startupComponent = StartupComponent(component, null)
        val registry = startupComponent.appComponent.listenerRegistry()
        Objects.requireNonNull(registry, "Cannot return null from a non-@Nullable component method")
        this.listenerRegistry = registry
        this.viewModelFactory = startupComponent.viewModelFactory()
        val navigator = startupComponent.appComponent.navigatorFactory()
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
        this.navigatorFactory = navigator
        val fragmentFactory = startupComponent.appComponent.fragmentFactory()
        Objects.requireNonNull(fragmentFactory, "Cannot return null from a non-@Nullable component method")
        controller = fragmentFactory
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the lifecycle owner of the binding
        binding.lifecycleOwner = viewLifecycleOwner

        // Set the variable to bind the layout
        binding.setViewState(viewModel)

        // Set up toolbar navigation click listener
        binding.toolbar.setNavigationOnClickListener(DispatchingClickListener(this, 8))

        // Configure the motion layout based on the initial state
        binding.contentMl.progress = if (viewModel.expanded) 0f else 1f
        
        // Add a transition listener to the motion layout
        binding.contentMl.addTransitionListener(AccountDetailsTransitionListener(this))
        
        // Two observers are attached to viewModel.transactions: this one updates the layout's
        // scroll mode through the binding, and the one at the next observeData call reacts through
        // the fragment. Both receive every emission.
        observeData(viewModel.transactions, ScrollModeUpdater(binding))

        // dpToPx converts 1 dp to pixels for the spacing under each card, so the gap scales with
        // screen density.
        binding.cardsRv.addItemDecoration(BottomSpacingDecoration(1.dpToPx()))
        binding.cardsRv.adapter = adapter
        observeData(viewModel.transactions, AccountsListObserver(this))
        observeData(viewModel.shareInfoEvent, ShareInfoClickHandler(this))
        observeData(viewModel.primaryShareInfoEvent, PrimaryShareInfoClickHandler(this))
        observeData(viewModel.closeDialogEvent, CloseDialogClickHandler(this))
        observeData(viewModel.transactionsFragmentEvent, TransactionsFragmentLoader(this))
        observeData(viewModel.cardDetailsEvent, CardDetailsNavigator(this))
        
        // This is the first read of accountId, so a missing or null argument throws here. The
        // value is assigned only after all observers are attached, and it is sent again each time
        // the view is created.
        viewModel.accountIdLiveData.value = accountId
    }
}
