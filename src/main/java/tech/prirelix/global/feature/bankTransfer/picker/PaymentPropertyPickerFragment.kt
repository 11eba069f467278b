/*
 * Shows a searchable list for picking one payment property. onCreate injects dependencies and then
 * seeds the view model from the navigation arguments: the key becomes the current query and the
 * items fill both the full and the filtered lists. onViewCreated wires the list, the search field
 * and the motion layout. It observes filtered items, which are submitted to the adapter, plus
 * result events that pop the screen and scroll events. isQuizCompletion makes the first back press
 * in the search state clear the query instead of leaving the screen.
 */
package tech.prirelix.global.feature.bankTransfer.picker

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.payment.picker.MotionTransitionListener
import app.payment.picker.PaymentPropertyPickerFragmentArgs
import app.payment.picker.PaymentPropertyPickerViewModel
import app.payment.picker.PopResultAction
import app.payment.picker.ScrollToTopAction
import app.payment.picker.SearchFocusListener
import app.payment.picker.SubmitListAction
import app.payment.properties.PropertyPickerAdapter
import app.ui.base.BaseBindingFragment
import app.ui.decoration.BottomSpacingDecoration
import app.ui.util.dpToPx
import app.view.util.attachElevationOnScroll
import app.binding6.PaymentPropertyPickerFragmentBinding
import injection.DaggerBankTransferComponent
import java.util.Objects
import tech.prirelix.global.R

class PaymentPropertyPickerFragment : BaseBindingFragment<PaymentPropertyPickerViewModel, PaymentPropertyPickerFragmentBinding>(
    PaymentPropertyPickerViewModel::class.java,
    R.layout.payment_property_picker_fragment
) {

    /**
     * Read lazily from the arguments bundle the first time onCreate touches it.
     */
    val args by lazy { PaymentPropertyPickerFragmentArgs.fromBundle(requireArguments()) }
    /**
     * Held as a Lazy rather than a delegate, so callers read .value. The adapter is first built in
     * onViewCreated, after viewModel exists, and is reused by later views.
     */
    val adapter = lazy { PropertyPickerAdapter(viewModel) }

    override val screen: Screen = Screen.PAYMENT_PAY_BENEFICIARY_PROPERTIES

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the application component
        val appComponent = MainApplication.appComponent()
        Objects.requireNonNull(appComponent)
        val component = DaggerBankTransferComponent(appComponent, null)
        val detailsView = component.appComponent.navigatorFactory()
        Objects.requireNonNull(detailsView, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = detailsView
        viewModelFactory = component.viewModelFactory()
        val tracker = component.appComponent.eventTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        eventTracker = tracker
        super.onCreate(savedInstanceState)
        viewModel.run {
            val newKey = args.key
            val newSelection = args.selected
            // Copies the argument items into a list, which both item holders below share.
            val itemsList = args.items.toList()

            // The argument key is stored as currentQuery.
            currentQuery = newKey

            allItems.value = itemsList
            // Both holders start with the same full list, so every item shows until a query
            // narrows filteredItems.
            filteredItems.value = itemsList
            dismissEvent.value = newSelection
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.appBar.attachElevationOnScroll(binding.recyclerView)

        binding.toolbar.setNavigationOnClickListener { navigateUp() }
        binding.toolbar.title = args.title

        binding.recyclerView.adapter = adapter.value
        // Each new RecyclerView gets one decoration sized as 1 dp in pixels, so decorations do not
        // pile up across views.
        binding.recyclerView.addItemDecoration(BottomSpacingDecoration(1.dpToPx()))

        // The search field starts without focus when the view is created.
        binding.searchInput.clearFocus()

        // The right icon resets the query.
        binding.rightIcon.setOnClickListener { viewModel.resetQuery() }
        binding.searchInput.onFocusChangeListener = SearchFocusListener(binding)
        binding.motionLayout.addTransitionListener(MotionTransitionListener())

        observeData(viewModel.filteredItems, SubmitListAction(this))
        observeData(viewModel.resultEvent, PopResultAction(this))
        observeData(viewModel.scrollEvent, ScrollToTopAction(this))
    }

    /**
     * Example: in the R.id.search state, a back press resets the query, clears focus and returns
     * true; in any other state the base class decides.
     */
    override fun isQuizCompletion(): Boolean {
        return if (binding.motionLayout.currentState == R.id.search) {
            viewModel.resetQuery()
            binding.searchInput.clearFocus()
            true
        } else {
            super.isQuizCompletion()
        }
    }

    companion object {
        /** The index the search focus listener starts from. */
        const val CONSTANT_ZERO = 0
    }
}
